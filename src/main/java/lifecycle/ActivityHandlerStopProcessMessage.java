/*
 * Lazily returns a fixed log prefix for the activity lifecycle handler: kind 0 gives the onStop
 * text, any other value the processActivityStart text, and neither string carries runtime data.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ActivityHandlerStopProcessMessage implements Function0 {
    /**
     * Every non-zero value selects the processActivityStart prefix.
     */
    public final int kind;
    public final ActivityLifecycleHandler handler;

    public ActivityHandlerStopProcessMessage(ActivityLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    return "Core_ActivityLifecycleHandler onStop() : ";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ActivityLifecycleHandler processActivityStart() : ";
                }
        }
    }
}
