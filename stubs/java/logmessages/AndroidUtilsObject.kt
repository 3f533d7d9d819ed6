// Stands in for the engagement SDK's Android helpers object (absent from the first commit), as OptInHelper
// calls it.
package logmessages

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object AndroidUtils {
    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
