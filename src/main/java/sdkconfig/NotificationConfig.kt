package sdkconfig

import kotlinx.serialization.Serializable

/**
 * How push notifications look: small and large icon and colour resources (-1 for none), and
 * whether several notifications may stay in the drawer.
 */
@Serializable
data class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean
)
