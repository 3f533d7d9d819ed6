// Stands in for the fingerprint SDK's lazy holder (absent from the first commit): a value built on first read.
package runtime

class LazyHolder(initializer: () -> Any?) {
    private val lazyValue = lazy(initializer)

    fun getValue(): Any? = lazyValue.value
}
