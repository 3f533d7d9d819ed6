/*
 * Lazily returns a fixed log text for the application lifecycle handler: kind 0 reports, under
 * updateFeatureConfigForOptOutIfRequired, that data is cleared because the SDK is disabled, and
 * any other value gives the onAppClose prefix.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationOptOutMessage implements Function0 {
    /**
     * Every non-zero value selects the onAppClose text.
     */
    public final int kind;
    public final ApplicationLifecycleHandler handler;

    public ApplicationOptOutMessage(ApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler updateFeatureConfigForOptOutIfRequired() : Sdk disabled, clear data";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppClose() : ";
                }
        }
    }
}
