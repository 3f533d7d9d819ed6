package report.sync;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

/* set aside (README, "Set-aside dispatch kinds")
import app.theme.ThemeMessages;
*/
import lifecycle.LifecycleManager;
/* set aside (README, "Set-aside dispatch kinds")
import logging.LogMessages;
*/
import app.module.SdkModuleListener;

/**
 * Shared supplier with no owner reference; messageId chooses among ReportsManager, crash tracker,
 * theme, logging and LifecycleManager messages.
 */
public final class ComponentLog
implements Function0 {
    public final int messageId;

    public ComponentLog(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        switch (this.messageId) {
            case 0: {
                ScheduledExecutorService scheduler = ReportsManager.scheduler;
                return "Core_ReportsManager syncData() : ";
            }
            case 1: {
                ScheduledExecutorService scheduler = ReportsManager.scheduler;
                return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            }
/* set aside (README, "Set-aside dispatch kinds")
            case 2:
                // Cases 2 and 4 return text held in other classes, read when invoke runs, not at
                // construction.
                return LogMessages.message;
*/
            case 3:
                return "Core_CrashTrackerManager register(): ";
/* set aside (README, "Set-aside dispatch kinds")
            case 4:
                return ThemeMessages.message();
*/
            case 5: {
                Set<SdkModuleListener> listeners = LifecycleManager.listeners;
                return "Core_LifecycleManager onAppForeground() : Executing App foreground task";
            }
            case 6: {
                Set<SdkModuleListener> listeners = LifecycleManager.listeners;
                return "Core_LifecycleManager registerForApplicationLifecycle() : ";
            }
            // Ids outside 0 to 6 all return the foreground message.
            default: {
                Set<SdkModuleListener> listeners = LifecycleManager.listeners;
                return "Core_LifecycleManager onAppForeground() : Application in foreground.";
            }
        }
    }
}
