package app.sdk

import android.content.Context
import android.content.SharedPreferences
import app.config.Attribute
import app.config.SdkInstance
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Writes single values into the instance's preferences. */
class PreferenceWriter(private val preferences: SharedPreferences) {
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun removeKey(key: String) {
        preferences.edit().remove(key).commit()
    }
}

class PreferenceStorage(preferences: SharedPreferences) {
    val preferences = PreferenceWriter(preferences)
}

/** The instance's preference store, with the instance it belongs to (for logging). */
class PreferenceRepository(val sdkInstance: SdkInstance, val storage: PreferenceStorage)

/** Tracks attributes as events of the instance's CoreRepository. */
class AttributeTracker(private val sdkInstance: SdkInstance) {
    fun track(context: Context, attribute: Attribute, isUserAttribute: Boolean) {
        val name = if (isUserAttribute) "EVENT_ACTION_USER_ATTRIBUTE" else "EVENT_ACTION_DEVICE_ATTRIBUTE"
        SdkInstanceHelper.getCoreRepository(context, sdkInstance)
            .trackEvent(name, buildJsonObject { put(attribute.name, JsonPrimitive(attribute.value.toString())) })
    }
}

/** What OptInHelper reaches through SdkInstanceHelper.getSdkCoordinator. */
class DataTracking(sdkInstance: SdkInstance) {
    val eventTracker = AttributeTracker(sdkInstance)
}
