/*
 * Records whether the process is in the foreground. On each change it updates the shared build
 * flag and passes the event on, sending foreground to the SDK modules and background to the
 * reports sync.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the app process is in the foreground.
 */
class GlobalApplicationLifecycleHandler : DefaultLifecycleObserver {
    @Volatile
    var isForeground = false
        /**
         * Written only by onStart and onStop below.
         */
        private set

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        app.build.BuildFlags.isAppForeground = true
        app.logging.Logger2.print(message = GlobalApplicationStopStartMessage(this, 1))
        // Skipped while LifecycleManager has no registered application.
        LifecycleManager.foregroundContext()?.let { LifecycleManager.onAppForeground(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        app.build.BuildFlags.isAppForeground = false
        app.logging.Logger2.print(message = GlobalApplicationStopStartMessage(this, 0))
        // Background goes straight to ReportsManager rather than to the SDK modules.
        LifecycleManager.foregroundContext()?.let { report.sync.ReportsManager.onAppBackground(it) }
    }
}
