package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the app process is in the foreground.
 */
class GlobalApplicationLifecycleHandler : DefaultLifecycleObserver {
    @Volatile
    var isForeground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        logging.Logger.log(message = GlobalApplicationStopStartMessage(this, 1))
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        logging.Logger.log(message = GlobalApplicationStopStartMessage(this, 0))
    }
}
