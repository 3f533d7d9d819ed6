/*
 * Holds a fixed, immutable set of reserved event names for notifications, in-app messages, cards,
 * app rating, app exit, install and update.
 */
package app.sdk

internal object StandardEventNames {
    val standardEventNames: Set<String> = setOf(
        "NOTIFICATION_RECEIVED_MOE", "NOTIFICATION_CLICKED_MOE",
        "EVENT_ACTION_COUPON_CODE_COPY", "TOKEN_EVENT", "MOE_IN_APP_SHOWN", "MOE_IN_APP_CLICKED",
        "MOE_IN_APP_AUTO_DISMISS", "MOE_IN_APP_DISMISSED", "MOE_APP_RATED",
        "MOE_CARD_DELIVERED", "MOE_CARD_IMPRESSION", "MOE_CARD_CLICKED", "MOE_CARD_DISMISSED",
        "MOE_CARD_INBOX_CLICKED", "NOTIFICATION_OFFLINE_MOE", "DT_CAMPAIGN_SCHEDULED",
        "EVENT_ACTION_ACTIVITY_START", "MOE_APP_EXIT", "INSTALL", "UPDATE",
    )
}
