/*
 * Holds a single MessagingClientEvent in a final field so it can be passed around as one object.
 */
package messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class EventWrapper {
    public final MessagingClientEvent event;

    public EventWrapper(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }
}
