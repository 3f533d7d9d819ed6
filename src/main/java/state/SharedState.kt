package state

/**
 * Shared state kept by the SDK; an Entry is one item of it.
 */
object SharedState {
    class Entry
}
