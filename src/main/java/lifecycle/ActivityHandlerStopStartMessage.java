/*
 * Lazily builds a log line for the activity lifecycle handler: kind 0 gives the onStop text
 * followed by the handler's activityCounter, and any other value gives the fixed onStart text.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ActivityHandlerStopStartMessage implements Function0 {
    public final int kind;
    public final ActivityLifecycleHandler handler;

    public ActivityHandlerStopStartMessage(ActivityLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    // The counter is read when invoke runs, not at construction, so the log shows
                    // its value at that moment.
                    return "Core_ActivityLifecycleHandler onStop() : Activity Counter: " + handler.activityCounter;
                }
            default:
                {
                    this.handler.getClass();
                    return "Core_ActivityLifecycleHandler onStart() : ";
                }
        }
    }
}
