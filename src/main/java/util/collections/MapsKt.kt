package util.collections

/**
 * Returns an empty read-only map.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Copies all elements of the iterable collection of pairs into the result map.
 * The elements from the collection are added in iteration order,
 * meaning that a key-value pair that comes later in the iteration order
 * will overwrite an earlier pair with the same key value in the resulting map.
 *
 * @return the destination map.
 */
public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapTo(destination: M): M {
    // Later pairs overwrite earlier ones with the same key, because put replaces an existing
    // value.
    destination.putAllPairs(this)
    return destination
}

/**
 * Returns a [Map] containing key-value pairs provided by this [Iterable]
 * of pairs of key to value.
 * The returned map preserves the entry iteration order of the original collection.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    // For a known-size collection the map is sized up front, and sizes 0 and 1 avoid a
    // LinkedHashMap.
    if (this is Collection<Pair<K, V>>) {
        return when (size) {
            0 -> emptyMap()
            // A List is indexed directly instead of creating an iterator.
            1 -> mapOf(if (this is List<Pair<K, V>>) this[0] else iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(if (size < 3) size + 1 else (size / 0.75F + 1.0F).toInt()))
        }
    }
    // With no size known, the map is built first and then shrunk to a shared or singleton form.
    return toMapTo(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

public fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<Pair<K, V>>): Unit {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

/**
 * Replaces an empty map by the shared empty map and a single-entry map by a singleton map.
 */
internal fun <K, V> Map<K, V>.optimizeReadOnlyMap() = when (size) {
    // Two pairs with the same key leave a single entry, so this step may apply after duplicates
    // collapse.
    0 -> emptyMap()
    1 -> toMap()
    else -> this
}
