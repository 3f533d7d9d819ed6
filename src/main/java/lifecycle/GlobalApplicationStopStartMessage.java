/*
 * Lazily returns a fixed log prefix for the global application lifecycle handler: kind 0 names
 * onStop and any other value names onStart.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class GlobalApplicationStopStartMessage implements Function0 {
    /**
     * Only 0 is matched; all other values give the onStart text.
     */
    public final int kind;
    public final GlobalApplicationLifecycleHandler handler;

    public GlobalApplicationStopStartMessage(GlobalApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    return "Core_GlobalApplicationLifecycleHandler onStop() : ";
                }
            default:
                {
                    handler.getClass();
                    return "Core_GlobalApplicationLifecycleHandler onStart() : ";
                }
        }
    }
}
