// Stands in for the clock interface TransportFactory hands on (absent from the first commit).
package time

fun interface Clock {
    fun getTime(): Long
}
