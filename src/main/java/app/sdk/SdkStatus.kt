package app.sdk

import org.json.JSONObject

/** The SDK's stored status for the instance (`feature_status`); enabled until something turns it off. */
fun CoreRepository.isEnabled(): Boolean =
    JSONObject(localRepository.storage.preferences.getString("feature_status", null) ?: "{}").optBoolean("isSdkEnabled", true)

/** Stores the SDK's status for the instance, in the form [isEnabled] reads. */
fun CoreRepository.storeSdkStatus(isSdkEnabled: Boolean) =
    localRepository.storage.preferences.putString("feature_status", JSONObject().put("isSdkEnabled", isSdkEnabled).toString())
