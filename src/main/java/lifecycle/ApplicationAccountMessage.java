/*
 * Lazily returns a fixed log text for the application lifecycle handler, chosen by kind: 1 gives
 * the onAppOpen account-disabled message, while 0 and every other value give the
 * trackNotificationPermissionIfRequired prefix.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationAccountMessage implements Function0 {
    /**
     * Only 1 yields a distinct text; the 0 case and the default branch return identical strings.
     */
    public final int kind;
    public final ApplicationLifecycleHandler handler;

    public ApplicationAccountMessage(ApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : ";
                }
            case 1:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppOpen() : Account Disabled";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : ";
                }
        }
    }
}
