/*
 * Helpers over a slice of an object array given by offset and length: clear a half-open index
 * range, compare the slice to a list, and format it as a bracketed, comma-separated string.
 */
package app.arrays

object ArrayHelpers {
    fun <E> clearRange(array: Array<E?>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            array[i] = null
        }
    }

    fun contentEqualsList(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        other: List<Any?>,
    ): Boolean {
        if (length != other.size) return false
        for (i in 0 until length) {
            if (array[offset + i] != other[i]) return false
        }
        return true
    }

    fun rangeToString(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        c: Collection<Any?>,
    ) = buildString(2 + 3 * length) {
        append('[')
        for (i in 0 until length) {
            if (i > 0) append(", ")
            val e = array[offset + i]
            // An element that is the collection itself prints as a marker instead of recursing
            // into that collection's own string form.
            if (e === c) append("(this Collection)") else append(e)
        }
        append(']')
    }
}
