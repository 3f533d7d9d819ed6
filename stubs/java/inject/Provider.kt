// Stands in for the provider interface TransportFactory implements (absent from the first commit).
package inject

fun interface Provider {
    fun get(): Any?
}
