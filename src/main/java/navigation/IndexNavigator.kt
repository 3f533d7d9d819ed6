package navigation

/**
 * Moves between indices of a sequence; -1 means there is no such index.
 */
interface IndexNavigator {
    fun preceding(index: Int): Int
    fun following(index: Int): Int
    fun checkedPreceding(index: Int): Int
    fun checkedFollowing(index: Int): Int
}
