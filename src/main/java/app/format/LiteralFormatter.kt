/*
 * Takes a fixed string; the constructor parameter is not kept as a property.
 */
package app.format

class LiteralFormatter<T>(string: String) : Formatter<T>
