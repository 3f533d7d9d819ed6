// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not on Maven Central).
// It serves the app's in-app defaults (the XML defaults resource) and, on fetchAndActivate, what a
// setting overrides: -Dlumi.remoteConfig.file=<JSON object of key -> value> and
// -Dlumi.remoteConfig.<key>=<value>. No network.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import java.io.File

/** A value as Remote Config hands it out: a string with typed readings. */
class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
    fun asDouble(): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
    fun asBoolean(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}

class FirebaseRemoteConfigSettings internal constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
        var fetchTimeoutInSeconds: Long = 60
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class FirebaseRemoteConfig internal constructor() {
    private val defaults = LinkedHashMap<String, String>()
    private val active = LinkedHashMap<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads an XML defaults resource (<defaultsMap><entry><key/><value/></entry>...). */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        synchronized(this) { defaults.putAll(readDefaults(parser)) }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) { values.forEach { (k, v) -> defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    /** Activates the overrides the settings give; true when any value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = LinkedHashMap<String, String>()
        System.getProperty("lumi.remoteConfig.file")?.let { path ->
            JsonParser.parseString(File(path).readText()).asJsonObject.entrySet().forEach { (k, v) ->
                fetched[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        System.getProperties().stringPropertyNames().filter { it.startsWith("lumi.remoteConfig.") && it != "lumi.remoteConfig.file" }
            .forEach { fetched[it.removePrefix("lumi.remoteConfig.")] = System.getProperty(it) }
        val changed = synchronized(this) {
            val before = HashMap(active)
            active.clear(); active.putAll(fetched)
            before != active
        }
        return Tasks.forResult(changed)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        FirebaseRemoteConfigValue(active[key] ?: defaults[key])
    }

    fun getString(key: String): String = getValue(key).asString()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlResourceParser.END_DOCUMENT) {
            when (event) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) { out[key!!] = value ?: ""; key = null; value = null }
                    tag = null
                }
            }
            event = parser.next()
        }
        return out
    }

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
