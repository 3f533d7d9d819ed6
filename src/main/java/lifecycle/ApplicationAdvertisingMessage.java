/*
 * Lazily returns a fixed log prefix for the application lifecycle handler: kind 0 names
 * updateAdvertisingId and any other value names onAppOpen.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationAdvertisingMessage implements Function0 {
    public final int kind;
    public final ApplicationLifecycleHandler handler;

    public ApplicationAdvertisingMessage(ApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // getClass throws NullPointerException for a null handler, so a missing
                    // handler fails only when the message is read.
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler updateAdvertisingId() : ";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppOpen() : ";
                }
        }
    }
}
