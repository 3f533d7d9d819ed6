// Stand-in for the engagement SDK's value listener interface (absent from the first commit): receives a delivered value.
package app.listener

interface Listener<T> {
    fun deliver(value: T)
}
