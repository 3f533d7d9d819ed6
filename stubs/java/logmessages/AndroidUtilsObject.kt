// Stands in for the engagement SDK's Android helpers object (absent from the first commit), as OptInHelper
// and MetaSyncManager call it (and the storage log lambdas, formatValue): notification permission, the device kind (from the screen's smallest
// width and the UI mode) and the device name; and the SDK's clock (DateTimeUtils).
package logmessages

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.internal.model.DeviceType

object AndroidUtils {
    /** Whether the caller runs on the main thread. */
    @JvmStatic
    fun isMainThread(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    /** Runs [runnable] on the main thread (posted). */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(runnable)
    }

    /** JSON text indented for a log line; other text as it is. */
    @JvmStatic
    fun formatValue(text: String): String = try {
        org.json.JSONObject(text).toString(4)
    } catch (e: org.json.JSONException) {
        text
    }

    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun getDeviceType(context: Context): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) return DeviceType.TV
        return if (context.resources.configuration.smallestScreenWidthDp >= 600) DeviceType.TABLET else DeviceType.MOBILE
    }

    @JvmStatic
    fun getDeviceName(context: Context): String = (Build.MANUFACTURER ?: "") + " " + (Build.MODEL ?: "")
}

object DateTimeUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
