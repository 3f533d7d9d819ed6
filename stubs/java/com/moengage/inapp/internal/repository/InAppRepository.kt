// Stand-in for the engagement SDK's (MoEngage) in-app repository: the campaign meta synced from the
// engagement server (GET v1/inapp/meta over the SDK's REST path), kept in the instance's
// preferences, the test in-app session meta, and whether the last sync was answered.
package com.moengage.inapp.internal.repository

import android.content.Context
import android.content.SharedPreferences
import app.config.CampaignState
import app.config.SdkInstance
import app.json.JsonObjectElement
import app.sdk.SdkInstanceHelper
import campaignmodel.CampaignContext
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.rest.RequestType
import com.moengage.inapp.internal.model.enums.CampaignSubType
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.model.enums.InAppPosition
import core.rest.ResponseFailure
import core.rest.ResponseSuccess
import inapp.campaign.CampaignMeta
import inapp.campaign.DeliveryControl
import inapp.campaign.DisplayControl
import inapp.campaign.FrequencyCapping
import inapp.campaign.InAppCampaign
import inapp.campaign.Rules
import inapp.campaign.Trigger
import org.json.JSONArray
import org.json.JSONObject
import testinappmodel.NewSessionMeta

internal class InAppRepository(private val context: Context, private val sdkInstance: SdkInstance) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("pref_moe_inapp_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)

    val storage = InAppStorage(preferences)

    val localRepository = InAppLocalRepository(preferences)

    fun getTestInAppSessionMeta(): NewSessionMeta? =
        localRepository.testInAppMeta()?.let { NewSessionMeta.fromJson(JSONObject(it)) }

    /** The current test session, or an empty one outside a test session. */
    fun getSessionMeta(): NewSessionMeta = getTestInAppSessionMeta() ?: NewSessionMeta("", JSONObject(), 0L, "")

    /** False once the server refused the account (requests disabled); true otherwise. */
    fun isSyncSuccessful(): Boolean = preferences.getBoolean(KEY_SYNC_ALLOWED, true)

    /**
     * Syncs the campaign meta for the user [identifiers] of this device and stores it; throws
     * [NetworkRequestFailedException] when the server answers a failure.
     */
    fun updateIdentities(
        deviceType: DeviceType,
        deviceName: String,
        storageMeta: Map<String, Any?>,
        identifiers: JsonObjectElement,
        sessionMeta: NewSessionMeta,
    ) {
        sdkInstance.logger.log { "InApp_Repository updateIdentities(): $deviceType $deviceName ${storageMeta.size} $identifiers" }
        val result = SdkInstanceHelper.getCoreRepository(context, sdkInstance).send("v1/inapp/meta", RequestType.GET, null)
        if (result is ResponseFailure && result.errorCode == 403) {
            preferences.edit().putBoolean(KEY_SYNC_ALLOWED, false).commit()
            throw NetworkRequestDisabledException("Account or SDK disabled")
        }
        if (result !is ResponseSuccess) throw NetworkRequestFailedException("Meta sync failed: ${(result as ResponseFailure).errorCode}")
        val campaigns = JSONObject(result.data).optJSONArray("campaigns") ?: JSONArray()
        preferences.edit().putString(KEY_CAMPAIGNS, campaigns.toString()).putBoolean(KEY_SYNC_ALLOWED, true)
            .putLong("inapp_last_sync_time", System.currentTimeMillis()).commit()
    }

    /** The stored campaigns' JSON, as synced. */
    fun campaignPayloads(): List<JSONObject> {
        val array = JSONArray(preferences.getString(KEY_CAMPAIGNS, "[]"))
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    /** The stored campaigns that are active and not expired. */
    fun getActiveCampaigns(): List<InAppCampaign> = campaignPayloads().map(::toCampaign)
        .filter { it.status == "ACTIVE" && it.campaignMeta.expiryTime > System.currentTimeMillis() }

    fun campaignPayload(campaignId: String): JSONObject? = campaignPayloads().firstOrNull { it.optString("campaign_id") == campaignId }

    /** Drops what was kept in memory between syncs (nothing is kept outside the preferences). */
    fun clearCache() = Unit

    fun onLogout(context: Context) {
        preferences.edit().remove(KEY_CAMPAIGNS).remove("inapp_last_sync_time").commit()
    }

    private fun toCampaign(json: JSONObject): InAppCampaign {
        val id = json.getString("campaign_id")
        val trigger = json.optJSONObject("trigger")
        val position = json.optString("position").takeIf { it.isNotEmpty() }?.let { InAppPosition.valueOf(it) }
        val meta = CampaignMeta(
            id,
            json.optString("campaign_name"),
            json.optLong("expiry_time"),
            json.optLong("last_updated_time"),
            DisplayControl(Rules(null, null, null), json.optLong("delay", 0L)),
            json.optString("template_type"),
            DeliveryControl(json.optLong("priority", 0L), FrequencyCapping(true, 0L, 0L)),
            trigger?.let { Trigger(it) },
            CampaignContext(id, emptyMap(), JSONObject()),
            InAppType.valueOf(json.optString("inapp_type", "HTML")),
            setOf(ScreenOrientation.PORTRAIT),
            if (json.optString("template_type") == "NON_INTRUSIVE") CampaignSubType.NON_INTRUSIVE else CampaignSubType.GENERAL,
            position,
            false,
        )
        return InAppCampaign(if (trigger != null) "smart" else "general", json.optString("status"), meta.expiryTime, meta, CampaignState(0L, 0L, false))
    }

    private companion object {
        const val KEY_CAMPAIGNS = "inapp_campaigns"
        const val KEY_SYNC_ALLOWED = "inapp_sync_allowed"
    }
}

/** The in-app preference file, opened and closed around a sync. */
internal class InAppStorage(sharedPreferences: SharedPreferences) {
    val preferences = InAppPreferences(sharedPreferences)

    fun close() = Unit
}

internal class InAppPreferences(val sharedPreferences: SharedPreferences)

/** The stored test in-app session meta. */
internal class InAppLocalRepository(private val preferences: SharedPreferences) {
    fun testInAppMeta(): String? = preferences.getString("test_inapp_meta", null)

    fun storeTestInAppMeta(json: String) {
        preferences.edit().putString("test_inapp_meta", json).commit()
    }

    fun deleteTestInAppMeta() {
        preferences.edit().remove("test_inapp_meta").commit()
    }
}
