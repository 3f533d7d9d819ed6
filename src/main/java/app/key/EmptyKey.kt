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

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = 0
}
