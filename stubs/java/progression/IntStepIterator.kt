// Stands in for the fingerprint SDK's copy of an int progression iterator (absent from the first commit): the
// ints first..last by step, with hasNext read as a field.
package progression

class IntStepIterator(first: Int, private val last: Int, private val step: Int) {
    @JvmField var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
