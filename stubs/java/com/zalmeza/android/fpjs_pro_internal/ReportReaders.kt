// Stands in for the fingerprint SDK's obfuscated readers that DeviceReportBuilder, RequestHandler, LazyProbe
// and NetworkFetcher call and the first commit lacks (the SDK's lambda classes keep their obfuscated names).
// Each reads one plain Android or JVM value, or checks or converts one; nothing hidden is decoded.
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import app.data2.BlockedCheckFailure
import app.data2.BlockedFailure
import app.data2.CheckFailure
import app.data2.Descriptor
import app.data2.DisabledFailure
import app.data2.ErrorResult
import app.data2.IdentitySource
import app.data2.LinkKind
import app.data2.LocationSource
import app.data2.LookupResult
import app.data2.NamedFlag
import app.data2.Outcome
import app.data2.PrimaryKind
import app.data2.SecondCheckFailure
import app.data2.SecondaryKind
import app.data2.SuccessResult
import app.data2.UnsupportedFailure
import java.util.Locale

/** Recorders DeviceReportBuilder is handed (TimestampRecorderA/B, IntStateRecorder, IntTimestampRecorder). */
typealias k2_2 = () -> Unit
typealias l2_2 = () -> Unit
typealias m2_2 = (Number) -> Unit
typealias n2_2 = (Number) -> Unit

/** Called when the send to endpoint [index] starts. */
class g1_2(private val index: Int, private val recorder: m2_2) : () -> Unit {
    override fun invoke() = recorder(index)
}

/** Called when the send to endpoint [index] ends. */
class h1_2(private val index: Int, private val recorder: n2_2) : () -> Unit {
    override fun invoke() = recorder(index)
}

object ec { @JvmField val a: () -> String = { Build.BRAND ?: "" } }
object fc { @JvmField val a: () -> String = { Build.DEVICE ?: "" } }
object h0_2 { @JvmField val a: () -> String = { Build.VERSION.RELEASE ?: "" } }
object i0_2 { @JvmField val a: () -> Int = { Build.VERSION.SDK_INT } }
object k_2 { @JvmField val a: () -> String? = { System.getProperty("os.version") } }
object ug { @JvmField val a: () -> String = { System.getProperty("java.vm.version") ?: "" } }
object mg { @JvmField val a: () -> List<String> = { Build.SUPPORTED_ABIS.toList() } }

private val blankText: (Any?) -> Any? = { (it as String?).isNullOrEmpty() }
private val zeroNumber: (Any?) -> Any? = { (it as Number?)?.toLong() ?: 0L == 0L }

/** Whether a read value counts as missing. */
object oc { @JvmField val a = blankText }
object pc { @JvmField val a = blankText }
object sc { @JvmField val a = blankText }
object tc { @JvmField val a = blankText }
object uc { @JvmField val a = blankText }
object vc { @JvmField val a = blankText }
object qc { @JvmField val a = zeroNumber }
object rc { @JvmField val a = zeroNumber }
object wc { @JvmField val a = zeroNumber }
object hc { @JvmField val a: (Any?) -> Any? = { (it as List<*>?).isNullOrEmpty() } }
object mc { @JvmField val a: (Any?) -> Any? = { it == null || it == Descriptor.DEFAULT } }

/** The value a read value is reported as. */
object xc { @JvmField val a: (Any?) -> Any? = { it } }
object nc { @JvmField val a: (Any?) -> Any? = { (it as Descriptor).value } }

/** Reports a list element by element. */
class ic(private val element: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map(element)
}
object jc { @JvmField val a: (Any?) -> Any? = { (it as Sensor).let { s -> "${s.name}/${s.vendor}" } } }
object kc { @JvmField val a: (Any?) -> Any? = { it.toString() } }
object lc { @JvmField val a: (Any?) -> Any? = { (it as FeatureInfo).let { f -> f.name ?: "glEs ${f.glEsVersion}" } } }

class k5_2(private val stat: StatFs) : () -> Long { override fun invoke() = stat.totalBytes }
class j5(private val stat: StatFs) : () -> Long { override fun invoke() = stat.availableBytes }

/** The display: size and density. */
class j0_2(private val context: Context) : () -> Descriptor {
    override fun invoke(): Descriptor = context.resources.displayMetrics.let {
        Descriptor("${it.widthPixels}x${it.heightPixels}@${it.densityDpi}")
    }
}

/** The sensors. */
class kf(private val context: Context) : () -> List<Sensor> {
    override fun invoke(): List<Sensor> =
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getSensorList(Sensor.TYPE_ALL)
}

/** The input devices' names. */
class o3_2(private val context: Context) : () -> List<String> {
    override fun invoke(): List<String> {
        val input = context.getSystemService(Context.INPUT_SERVICE) as InputManager
        return input.inputDeviceIds.toList().mapNotNull { id -> input.getInputDevice(id)?.name }
    }
}

class g_2(private val context: Context) : () -> String { override fun invoke() = Build.MANUFACTURER ?: "" }
class h_2(private val context: Context) : () -> String { override fun invoke() = Build.MODEL ?: "" }

/** The system features. */
class t_2(private val packages: PackageManager) : () -> List<FeatureInfo> {
    override fun invoke(): List<FeatureInfo> = packages.systemAvailableFeatures.toList()
}

/** The configured locale. */
class d3_2(private val context: Context) : () -> String {
    override fun invoke(): String = context.resources.configuration.locales[0]?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
}

/** Who installed a package. */
class zc(private val packages: PackageManager, private val packageName: String) : () -> LookupResult {
    override fun invoke(): LookupResult = LookupResult(
        if (Build.VERSION.SDK_INT >= 30) packages.getInstallSourceInfo(packageName).installingPackageName
        else @Suppress("DEPRECATION") packages.getInstallerPackageName(packageName)
    )
}

/** The mobile network operator's name. */
class mh(private val context: Context) : () -> String? {
    override fun invoke(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName
}

/** Whether developer options are on. */
class jh(private val context: Context) : () -> Outcome<Boolean, CheckFailure> {
    override fun invoke(): Outcome<Boolean, CheckFailure> = try {
        SuccessResult(Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) == 1)
    } catch (e: Settings.SettingNotFoundException) {
        ErrorResult(if (Build.VERSION.SDK_INT < 17) UnsupportedFailure else DisabledFailure)
    } catch (e: SecurityException) {
        ErrorResult(BlockedFailure)
    }
}

/** Whether USB debugging is on. */
class kh(private val context: Context) : () -> Outcome<Boolean, SecondCheckFailure> {
    override fun invoke(): Outcome<Boolean, SecondCheckFailure> = try {
        SuccessResult(Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1)
    } catch (e: SecurityException) {
        ErrorResult(BlockedCheckFailure)
    }
}

/** The system features with whether each is required. */
class s5_2(private val packages: PackageManager) : () -> List<NamedFlag> {
    override fun invoke(): List<NamedFlag> = packages.systemAvailableFeatures.map {
        NamedFlag(it.name ?: "glEs ${it.glEsVersion}", it.flags and FeatureInfo.FLAG_REQUIRED != 0)
    }
}

/** The passive provider's last location. */
class t4_2(private val source: LocationSource) : () -> Location? {
    override fun invoke(): Location? = source.services.locationManager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
}

/** The kinds of the active network: Wi-Fi or Ethernet (primary), cellular (secondary). */
class d5_2(private val context: Context) : () -> List<LinkKind> {
    override fun invoke(): List<LinkKind> {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return emptyList()
        return listOfNotNull(
            PrimaryKind.takeIf { caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) },
            SecondaryKind.takeIf { caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }
        )
    }
}

private fun battery(context: Context): Intent =
    context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: throw IllegalStateException("no battery state")

/** How the device is powered. */
sealed class PowerSource
object FirstVariant : PowerSource()
object SecondVariant : PowerSource()
object ThirdVariant : PowerSource()
object FourthVariant : PowerSource()

/** The battery level, percent. */
class gg(private val context: Context) : () -> Any {
    override fun invoke(): Any = battery(context).let {
        it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / it.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
    }
}

/** The power source: battery, AC, USB or wireless. */
class hg(private val context: Context) : () -> PowerSource {
    override fun invoke(): PowerSource = when (battery(context).getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
        BatteryManager.BATTERY_PLUGGED_AC -> SecondVariant
        BatteryManager.BATTERY_PLUGGED_USB -> ThirdVariant
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> FourthVariant
        else -> FirstVariant
    }
}

/** The battery temperature, tenths of a degree. */
class ig(private val context: Context) : () -> Any {
    override fun invoke(): Any = battery(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
}

/** The processor count. */
class tg(private val runtime: Runtime) : () -> Int {
    override fun invoke(): Int = runtime.availableProcessors()
}

/** The install's identity. */
class b_2(private val source: IdentitySource) : () -> String {
    override fun invoke(): String = source.read()
}
