/*
 * Wraps one formatter together with a nullable Boolean test on each value.
 */
package app.format

class ConditionalFormatter<T : Any?>(
    val formatter: Formatter<T>,
    val allSubFormatsNegative: (T) -> Boolean?,
) : Formatter<T>
