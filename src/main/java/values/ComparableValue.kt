package values

/**
 * A value that can be ordered against another value of its kind.
 */
interface ComparableValue<T> : Comparable<ComparableValue<T>>
