package app.dispatch2

import app.listener.Listener

/** Forwards delivered values to an inner [Listener] that can be assigned later. */
class DelegatingListener<T> : Listener<T> {
    var listener: Listener<T>? = null

    /**
     * Delivering before a listener is assigned throws NullPointerException.
     */
    override fun deliver(value: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).deliver(value)
    }
}
