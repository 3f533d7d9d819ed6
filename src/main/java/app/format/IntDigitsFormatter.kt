/*
 * Takes a function from value to Int and a minimum digit count checked at construction.
 */
package app.format

class IntDigitsFormatter<T>(minimumDigits: Int, val number: (T) -> Int) :
    Formatter<T> {
    init {
        require(minimumDigits >= 0) { "The minimum number of digits ($minimumDigits) is negative" }
        // Only 0 to 9 inclusive pass; for example, 10 throws IllegalArgumentException.
        require(minimumDigits <= 9) { "The minimum number of digits ($minimumDigits) exceeds the length of an Int" }
    }
}
