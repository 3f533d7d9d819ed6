/*
 * Lazily builds the trackNotificationPermissionIfRequired log line with a last-tracked time
 * captured at construction; the long is appended in decimal, so 1500 prints as "Last Tracked time:
 * 1500".
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationLastTrackedMessage implements Function0 {
    public final ApplicationLifecycleHandler handler;
    public final long lastTrackedTime;

    public ApplicationLastTrackedMessage(ApplicationLifecycleHandler handler, long lastTrackedTime) {
        this.handler = handler;
        this.lastTrackedTime = lastTrackedTime;
    }

    @Override
    public final Object invoke() {
        this.handler.getClass();
        return "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Last Tracked time: " + this.lastTrackedTime;
    }
}
