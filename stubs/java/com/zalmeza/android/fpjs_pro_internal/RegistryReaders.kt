// Stands in for the fingerprint SDK's obfuscated system-service lookups that ProbeRegistry runs under a deadline
// (absent from the first commit; obfuscated names kept). Each returns one service or value of the context.
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.os.Build
import android.os.StatFs

/** A lookup run through TypefaceNavigator.runWithTimeout, which hands it no argument. */
abstract class ServiceLookup(private val read: () -> Any?) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = read()
}

class y1_2(context: Context) : ServiceLookup({ context.getSystemService(Context.USER_SERVICE) })
class z1_2(context: Context) : ServiceLookup({ context.getSystemService(Context.SENSOR_SERVICE) })
class a2(context: Context) : ServiceLookup({ context.packageManager })
class b2_2(context: Context) : ServiceLookup({ context.contentResolver })
class c2_2(context: Context) : ServiceLookup({ context.getSystemService(Context.CONNECTIVITY_SERVICE) })
class d2_2(context: Context) : ServiceLookup({ @Suppress("DEPRECATION") Build.SERIAL })
class e2_2(context: Context) : ServiceLookup({ context.getSystemService(Context.LOCATION_SERVICE) })
class f2_2(context: Context) : ServiceLookup({ context.getSystemService(Context.TELEPHONY_SERVICE) })
class g2_2(context: Context) : ServiceLookup({ Geocoder(context) })
/** The app's files folder, where the SDK keeps its store. */
class x1_2(context: Context) : ServiceLookup({ context.filesDir.absolutePath })

class v2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = ActivityManagerProvider(context).invoke()
}
object w2_2 {
    @JvmField val a: () -> Any? = { RootStatFsProvider.invoke() }
}
class x2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = StatFs(context.filesDir.absolutePath)
}
class y2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = context.getSystemService(Context.SENSOR_SERVICE)
}
class u2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = context.getSystemService(Context.INPUT_SERVICE)
}
class s2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = ActivityManagerSource(context).invoke()
}
class t2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = ContentResolverProvider(context).invoke()
}
class r2_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = ContentResolverProvider(context).invoke()
}

/** The JSON field names SignalJsonCodec stores entries under (keys: each reads as its class name). */
object gd { @JvmField val a: () -> Any? = { "gd" } }
object hd { @JvmField val a: () -> Any? = { "hd" } }
object id_2 { @JvmField val a: () -> Any? = { "id_2" } }
object jd { @JvmField val a: () -> Any? = { "jd" } }
object kd { @JvmField val a: () -> Any? = { "kd" } }
object ld { @JvmField val a: () -> Any? = { "ld" } }
object md { @JvmField val a: () -> Any? = { "md" } }
object nd { @JvmField val a: () -> Any? = { "nd" } }
object od { @JvmField val a: () -> Any? = { "od" } }
object pd { @JvmField val a: () -> Any? = { "pd" } }
