// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here. It keeps the in-app defaults (an XML <defaultsMap>), and its "server" is a JSON object of
// key/value pairs read from the file the setting `lumi.remoteConfig.file` names; with no such
// setting a fetch brings nothing new and the defaults stay in force.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var fetchedFrom: String? = null
    private var lastFetchMillis = 0L
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun getString(key: String): String = getValue(key).asString()

    /** The activated value for [key], else its default, else the static default. */
    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        FirebaseRemoteConfigValue(active[key] ?: defaults[key])
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    /** Reads the defaults from an XML resource of `<entry><key/><value/></entry>` items. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val values = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) values[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(values)
        }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("could not read the defaults", e))
    }

    /**
     * Fetches unless the last fetch is younger than the minimum fetch interval, then activates
     * what was fetched. The task's result tells whether activated values changed.
     */
    fun fetchAndActivate(): Task<Boolean> = try {
        synchronized(this) {
            val now = System.currentTimeMillis()
            // Another server (the setting changed) is fetched from at once, whatever the interval.
            val server = System.getProperty(SERVER_FILE_PROPERTY)
            if (fetched == null || server != fetchedFrom || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
                fetched = readServer(server)
                fetchedFrom = server
                lastFetchMillis = now
            }
            val values = fetched.orEmpty()
            val changed = values != active
            active.clear()
            active.putAll(values)
            Tasks.forResult(changed)
        }
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("fetch failed", e))
    }

    private fun readServer(path: String?): Map<String, String> {
        path ?: return emptyMap()
        val json = JSONObject(File(path).readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        const val SERVER_FILE_PROPERTY = "lumi.remoteConfig.file"

        private var instance: FirebaseRemoteConfig? = null

        /** The default app's instance; the default FirebaseApp must be initialized. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            val context = FirebaseApp.getInstance().applicationContext
            instance?.takeIf { it.context == context } ?: FirebaseRemoteConfig(context).also { instance = it }
        }
    }
}

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)
