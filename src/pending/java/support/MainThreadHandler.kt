/*
 * Builds a Handler on the main looper that posts asynchronous messages where the platform allows
 * it, and wraps it in ActivitySplashBinding as MainThreadHandler when the file is first loaded.
 * Creation failures make that value null rather than throwing.
 */
package support

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@JvmField
val initState: Int = 0

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any Throwable from creating or wrapping the handler leaves this null, so users must cope with
 * its absence.
 */
private val MainThreadHandler: CoroutineContextElement? =
    try {
        ActivitySplashBinding(createHandler(Looper.getMainLooper()))
    } catch (e: Throwable) {
        null
    }

@SuppressLint("DiscouragedPrivateApi")
fun createHandler(looper: Looper): Handler {
    // Handler#createAsync is only available on API 28 and above
    if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, hence the null receiver.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    // Below API 28, look up the (Looper, Callback, boolean) constructor reflectively
    val constructor: Constructor<Handler> =
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // If the constructor is missing, this falls back to a plain Handler whose messages are
            // not asynchronous.
            return Handler(looper)
        }
    // The arguments are the looper, no callback, and async set to true.
    return constructor.newInstance(looper, null, true)
}
