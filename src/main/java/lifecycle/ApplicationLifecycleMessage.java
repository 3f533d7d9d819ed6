/*
 * Lazily returns a fixed log text for the application lifecycle handler: kind 0 reports that
 * permission status is being tracked, 1 reports onAppOpen with the SDK disabled, and any other
 * value gives the notifyOnAppBackground prefix.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationLifecycleMessage implements Function0 {
    /**
     * Values above 1 or below 0 all fall to the notifyOnAppBackground text.
     */
    public final int kind;
    public final ApplicationLifecycleHandler handler;

    public ApplicationLifecycleMessage(ApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Tracking permission status";
                }
            case 1:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppOpen() : SDK Disabled.";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler notifyOnAppBackground() : ";
                }
        }
    }
}
