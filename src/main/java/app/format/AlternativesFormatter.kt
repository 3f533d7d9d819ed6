/*
 * Holds a list of predicate and formatter pairs, one pair per alternative.
 */
package app.format

class AlternativesFormatter<T>(
    val formatters: List<Pair<(T) -> Boolean, Formatter<T>>>,
) : Formatter<T>
