// Stands in for the fingerprint SDK's signal collector (absent from the first commit): what DeviceReportBuilder
// reads the device through. Each source reads a plain Android value; the obfuscated readers in
// com.zalmeza.android.fpjs_pro_internal (ec, k5_2, kf, ...) take these sources.
package app.data2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** The sources DeviceReportBuilder hands to the readers. */
class DeviceSources(@JvmField val context: Context) {
    @JvmField val sizeSource: StatFs = StatFs(context.filesDir.absolutePath)
    @JvmField val descriptorSource: Context = context
    @JvmField val firstListSource: Context = context
    @JvmField val secondListSource: Context = context
    @JvmField val nameSource: Context = context
    @JvmField val thirdListSource: PackageManager = context.packageManager
    @JvmField val textSource: Context = context
}

/** Lists read once per collector. */
class CachedLists(@JvmField val firstList: List<String>, @JvmField val secondList: List<String>)

/** Global settings the report carries (null when unreadable). */
class DeviceSettings(@JvmField val number: Int?, @JvmField val firstFlag: Boolean?, @JvmField val secondFlag: Boolean?)

/** Where the install's identity comes from: an id made once and kept in the app's preferences. */
class IdentitySource(@JvmField val context: Context) {
    fun read(): String {
        val preferences = context.getSharedPreferences("fingerprint_identity", Context.MODE_PRIVATE)
        return preferences.getString("id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("id", it).commit()
        }
    }
}

class IdentityHolder(@JvmField val source: Any)

class DeviceSignalCollector(
    @JvmField val context: Context,
    @JvmField val store: ProbeStore,
    @JvmField val locationSource: LocationSource,
    @JvmField val locationSettings: LocationSettings
) {
    @JvmField val sources = DeviceSources(context)
    @JvmField val cachedLists: Lazy<CachedLists> = lazy {
        CachedLists(Locale.getAvailableLocales().map { it.toLanguageTag() }, TimeZone.getAvailableIDs().toList())
    }
    @JvmField val lookupId: String? = context.packageName
    @JvmField val client: PackageManager = context.packageManager
    @JvmField val textProvider: Context = context
    @JvmField val checks: Context = context
    @JvmField val entrySource: PackageManager = context.packageManager
    @JvmField val kindSource: Context = context
    @JvmField val stateSource: Context = context
    @JvmField val countSource: Runtime = Runtime.getRuntime()
    @JvmField val identityHolder = IdentityHolder(IdentitySource(context))

    /** The sensor sampler (sampling off, as in the SDK's default settings). */
    @JvmField val sensorSource = sensors.SensorCollector(
        context.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager?,
        ProbeSettings(false, 1500L, 30, 5_000, false, 1_500L, 30, 5_000, true, true, 100L, 1, false)
    )

    /** The SDK's cached values (its settings among them). */
    @JvmField val cacheRealm = io.realm.h_2()

    fun settings(): DeviceSettings {
        val resolver = context.contentResolver
        fun global(name: String): Int? = runCatching { Settings.Global.getInt(resolver, name) }.getOrNull()
        return DeviceSettings(
            global(Settings.Global.ADB_ENABLED),
            global(Settings.Global.AUTO_TIME)?.let { it == 1 },
            global(Settings.Global.AUTO_TIME_ZONE)?.let { it == 1 }
        )
    }

    fun baseSignal(): Signal = Signal("baseSignal", Build.BOARD, ResultCodePresent)
    fun detailSignal(): Signal = Signal("detailSignal", Build.HARDWARE, ResultCodePresent)
    fun stateSignal(): Signal = Signal("stateSignal", context.resources.displayMetrics.densityDpi, ResultCodePresent)
    fun summarySignal(): Signal = Signal("summarySignal", Runtime.getRuntime().maxMemory(), ResultCodePresent)
    fun flagSignal(): Signal = Signal("flagSignal", Build.TAGS, ResultCodePresent)
    fun infoSignal(): Signal = Signal("infoSignal", TimeZone.getDefault().id, ResultCodePresent)

    fun firstIdentifier(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun secondIdentifier(): String = Build.FINGERPRINT ?: ""
}

