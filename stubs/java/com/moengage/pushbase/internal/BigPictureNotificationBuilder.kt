// Stand-in for the engagement SDK's (MoEngage) big-picture push builder: it applies a push's image
// (static, or animated where the device supports it) to the notification. The SDK's image download
// and notification styling are not served; the builder keeps the payload it was built for.
package com.moengage.pushbase.internal

import payload.NotificationPayload

internal class BigPictureNotificationBuilder(val notificationPayload: NotificationPayload)
