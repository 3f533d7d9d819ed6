package app.format

/**
 * A formatter of values of T; the formatter classes of this package implement it.
 */
interface Formatter<in T>
