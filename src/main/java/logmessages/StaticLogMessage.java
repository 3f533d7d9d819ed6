/*
 * Maps an integer id, fixed at construction, to the value invoke() returns: mostly constant log
 * prefixes, but ids 9 and 10 build new theme objects. No argument is captured, so an instance with
 * a string id returns the same literal on every call.
 */
package logmessages;

import app.theme.AppShapes;
import app.theme.AppTypography;

import app.module.SdkModuleListener;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

import report.sync.ReportsManager;

/* set aside (README, "Set-aside dispatch kinds")
import defaults.DefaultHolder;
*/

import lifecycle.LifecycleManager;

public final class StaticLogMessage implements Function0 {
    /**
     * Selects the branch in invoke(); nothing checks it at construction, so any int is accepted.
     */
    public final int id;

    public StaticLogMessage(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return "Core_Utils isMainThread() : ";
            case 1:
                return "Core_Utils jsonToMap() : ";
            case 2:
                return "Core_DeviceUtils getAndroidId()";
            case 3:
                return "Core_EventUtil getDataPointJson(): ";
            case 4:
                // Reading this static field makes ReportsManager initialize before the message is
                // returned, if it has not been initialized yet.
                ScheduledExecutorService scheduledExecutorService = ReportsManager.executor;
                return "Core_ReportsManager backgroundSync() : app is in foreground, background sync execution not required";
            case 5:
                ScheduledExecutorService scheduledExecutorService2 = ReportsManager.executor;
                return "Core_ReportsManager scheduleRetry() : Will schedule retry if required.";
            case 6:
                ScheduledExecutorService scheduledExecutorService3 = ReportsManager.executor;
                return "Core_ReportsManager onAppOpen() : ";
/* set aside (README, "Set-aside dispatch kinds")
            case 7:
                // Returns the shared instance, so every call yields the same object.
                return DefaultHolder.instance;
*/
            case 8:
                return "Core_CrashTrackerManager registerUnCaughtExceptionHandler(): ";
            case 9:
                // Each call returns a fresh AppShapes, so callers cannot rely on getting the same
                // object across calls.
                return new AppShapes();
            case 10:
                return new AppTypography();
            // Any id not matched above, such as 7 or 11, ends here; reading
            // LifecycleManager.listeners first initializes that class if needed.
            default:
                Set<SdkModuleListener> set = LifecycleManager.listeners;
                return "Core_LifecycleManager onAppForeground() : Executed App foreground task";
        }
    }
}
