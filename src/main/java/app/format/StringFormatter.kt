/*
 * Holds a function that turns each value into its string form.
 */
package app.format

class StringFormatter<T>(val string: (T) -> String) : Formatter<T>
