// Stand-in for the engagement SDK's (MoEngage) push payload: the image URLs of a big-picture push.
package payload

data class NotificationPayload(val imageUrl: String?, val animatedImageUrl: String?)
