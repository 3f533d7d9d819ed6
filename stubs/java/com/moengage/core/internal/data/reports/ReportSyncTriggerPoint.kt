// Stands in for the engagement SDK's report-sync trigger points (the SDK is not served).
package com.moengage.core.internal.data.reports

enum class ReportSyncTriggerPoint { SYNC_INTERACTION_DATA_METHOD_TRIGGERED }
