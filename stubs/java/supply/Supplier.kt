// Stands in for the supplier interface TransportFactory reads its clock through (absent from the first commit).
package supply

fun interface Supplier {
    fun get(): Any?
}
