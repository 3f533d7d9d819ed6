/*
 * Pairs a function that may return a null number with a list of zero counts.
 */
package app.format

import datetime.arithmetic.NumberValue

class ZeroPaddingFormatter<T>(
    val number: (T) -> NumberValue?,
    val zerosToAdd: List<Int>,
) : Formatter<T>
