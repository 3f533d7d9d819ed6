/*
 * Wraps one formatter, given at construction and exposed as a property.
 */
package app.format

class DelegatingFormatter<T>(val formatter: Formatter<T>) : Formatter<T>
