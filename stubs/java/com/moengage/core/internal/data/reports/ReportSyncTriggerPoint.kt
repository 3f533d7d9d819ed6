// Stands in for the engagement SDK's report-sync trigger points (the SDK is not served); [type] is the
// value a report batch's meta carries as "t_p".
package com.moengage.core.internal.data.reports

enum class ReportSyncTriggerPoint(val type: String) {
    SYNC_INTERACTION_DATA_METHOD_TRIGGERED("sync_interaction_data"),
    APP_OPEN("app_open"),
    APP_BACKGROUND("app_background"),
    APP_BACKGROUND_FALLBACK("app_background_fallback"),
    APP_BACKGROUND_PERIODIC_FLUSH("app_background_periodic_flush")
}
