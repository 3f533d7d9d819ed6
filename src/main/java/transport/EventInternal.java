/*
 * Abstract view of an event to send: its code, typed payload, priority and the context it belongs
 * to.
 */
package transport;

import com.google.android.datatransport.Priority;

public abstract class EventInternal<T> {
    public abstract Integer eventCode();

    public abstract T payload();

    public abstract Priority priority();

    public abstract TransportContext transportContext();
}
