package app.key

class EmptyKey {

    // Instances carry no state, so any two of them are equal.
    override fun equals(other: Any?): Boolean {
        // A shortcut only; the result would be true anyway.
        if (this === other) return true
        if (other !is EmptyKey) {
            return false
        }

        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int = throw NullPointerException()
}
