package util.collections

/** Returns a new array of the given [size] with the component type of [reference], filled with `null` values. */
@Suppress("UNCHECKED_CAST")
internal fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    // componentType gives the runtime element class, so the new array has the same type as
    // reference instead of Object[].
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}
