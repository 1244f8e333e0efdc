@file:JvmName("CollectionToArray")

package c3

import java.util.Arrays

private val a = arrayOfNulls<Any>(0)

/**
 * Copies a collection into an Object array, tolerating a size that does not match what the
 * iterator yields.
 */
fun a(collection: Collection<*>): Array<Any?> {
  // The size is only a first guess; the iterator decides how many elements end up in the array.
  val size = collection.size
  if (size != 0) {
    val iter = collection.iterator()
    if (iter.hasNext()) {
      var result = arrayOfNulls<Any>(size)
      var i = 0
      while (true) {
        val count = i + 1
        result[i] = iter.next()
        if (count >= result.size) {
          if (!iter.hasNext()) return result

          // The collection yields more elements than its size reported: grow the array by half
          var newSize = (count * 3 + 1) ushr 1
          // Not larger than count only once the product wraps past 2^32, for example count
          // 1,500,000,000; then the array is capped at 2147483645.
          if (newSize <= count) {
            newSize = 2147483645
            if (count >= 2147483645) throw OutOfMemoryError()
          }
          result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
          // Fewer elements than reported: trim the array to the count actually read.
          return Arrays.copyOf(result, count)
        }
        i = count
      }
    }
  }
  // Empty collections share one zero-length array rather than allocating.
  return a
}

/**
 * Fills the given array when it has room for size elements, otherwise a new array of its component
 * type, grown or trimmed to what the iterator yields.
 */
fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
  val size = collection.size

  if (size == 0) {
    // Null after the last element marks the end for callers that pass a larger array.
    if (array.isNotEmpty()) array[0] = null
    return array
  }

  val iter = collection.iterator()
  // A nonzero size with an empty iterator is treated like an empty collection.
  if (!iter.hasNext()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }

  // Create result using a reflective copy of the given array's component type when it is too small
  var result = if (size <= array.size) array
  else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

  var i = 0
  while (true) {
    val count = i + 1
    result[i] = iter.next()
    if (count >= result.size) {
      if (!iter.hasNext()) return result

      // The collection yields more elements than its size reported: grow the array by half
      var newSize = (count * 3 + 1) ushr 1
      if (newSize <= count) {
        newSize = 2147483645
        if (count >= 2147483645) throw OutOfMemoryError()
      }
      result = Arrays.copyOf(result, newSize)
    } else if (!iter.hasNext()) {
      // When the caller's array was big enough, the slot after the last element is nulled and the
      // same array returned.
      if (result === array) {
        array[count] = null
        return array
      }
      // Only reached for a new or grown array; the copy holds exactly count elements.
      return Arrays.copyOf(result, count)
    }
    i = count
  }
}
