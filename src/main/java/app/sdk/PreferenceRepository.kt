package app.sdk

import android.content.Context
import android.content.SharedPreferences
import app.config.Attribute
import app.config.SdkInstance
import app.logging.Logger2
import core.user.AttributeSerializerSupplier
import properties.EventProperties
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

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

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
class AttributeTracker(val sdkInstance: SdkInstance) {
    fun track(context: Context, attribute: Attribute, isUserAttribute: Boolean) {
        val name = if (isUserAttribute) "EVENT_ACTION_USER_ATTRIBUTE" else "EVENT_ACTION_DEVICE_ATTRIBUTE"
        Logger2.log(sdkInstance.logger, 4, null, AttributeSerializerSupplier(attribute, 0), { "Core_UserAttributeHandler trackAttribute() : tracking $name" })
        SdkInstanceHelper.getCoreRepository(context, sdkInstance)
            .trackEvent(name, buildJsonObject { put(attribute.name, JsonPrimitive(attribute.value.toString())) })
    }

    fun trackUserAttribute(context: Context, attribute: Attribute) = track(context, attribute, true)

    /** The user's unique id: kept as the "uid" identity of later batches and tracked as an attribute. */
    fun setUserUniqueId(context: Context, attribute: Attribute) {
        val repository = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
        repository.setUserIdentities(repository.sharedPreference.getUserIdentities() + ("uid" to attribute.value.toString()))
        track(context, attribute, true)
    }

    /** Tracks an event with its properties (the SDK coordinator's trackEvent). */
    fun trackEvent(context: Context, eventName: String, properties: EventProperties) {
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).trackEvent(eventName, properties.toJson())
    }

    /** A new unique id for the same user (the alias replaces the old one). */
    fun setUserAlias(context: Context, attribute: Attribute) = setUserUniqueId(context, attribute)
}

