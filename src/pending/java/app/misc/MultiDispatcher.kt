package app.misc

import app.data.ResultItem
import app.runtime.AnalyticsConnectorRequest
import app.runtime.ComponentProvider
import report.FileData
import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import android.util.JsonReader
import androidx.compose.animation.core.w_2
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.ui.text.u_2
import androidx.constraintlayout.compose.B_2
import camera.CapturePipeline
import com.google.android.gms.measurement.internal.zzib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.internal.zzqv
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import errors.ErrorReporter
import functions.Transformer
import geometry.PackedOffset
import geometry.Point2D
import `j$`.util.DesugarCollections
import kotlin.jvm.internal.MutablePropertyReference1Impl
import logging.ErrorLogger
import parsing.JsonObjectParser
import pipeline.Pipeline
import platform.LibraryInfo
import reflect.MutableProperty
import strings.StringHelper

/** Implements several single-method interfaces; [kind] picks the behaviour where they differ. */
class MultiDispatcher(val kind: Int) :
    ComponentProvider, ErrorReporter.FailureListener, Pipeline.Callback, w_2, j_2,
    androidx.compose.ui.graphics.colorspace.i_2, u_2, OnCompleteListener<Any>, Transformer,
    JsonObjectParser, LibraryInfo.VersionProvider, CapturePipeline.ResultWatcher.Checker {

    override fun onComplete(it: Task<Any>) {
        ErrorLogger.log("in app review launched with no guarantee")
    }

    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "filename" -> {
                    val filename1 = reader.nextString()
                    filename = filename1
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                "contents" -> {
                    val contents1 = Base64.decode(reader.nextString(), 2)
                    contents = contents1
                    if (contents == null) {
                        throw NullPointerException("Null contents")
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (filename != null && contents != null) {
            return FileData(filename, contents)
        }
        val sb = StringBuilder()
        if (filename == null) {
            sb.append(" filename")
        }
        if (contents == null) {
            sb.append(" contents")
        }
        throw IllegalStateException(StringHelper.concat("Missing required properties:", sb))
    }

    override fun apply(o1: Any?): Any? {
        when (kind) {
            22 -> {
                return (o1 as List<*>?)?.map { (it as ResultItem.Entry).value() }
            }
        }
        return (o1 as List<*>).contains(true)
    }

    override fun onEvent(
        result: Pipeline.Handle,
        owner: Pipeline?,
        flag: Boolean
    ) {
        result.proceed()
    }

    override fun create(q: AnalyticsConnectorRequest): Any {
        return when(kind){
            0 -> ExecutorsRegistrar.c.get()
            else-> TransportRegistrar.b(q)
        }
    }

    // True when the centre of the first rectangle lies inside the second one.
    override fun e(point: Point2D, rect: Point2D): Boolean {
        val point2D = point.center()
        return PackedOffset.x(point2D) >= rect.left
                && PackedOffset.x(point2D) < rect.right
                && PackedOffset.y(point2D) >= rect.top
                && PackedOffset.y(point2D) < rect.bottom
    }

    override fun check(result: TotalCaptureResult): Boolean {
        return CapturePipeline.checkResult(result, true)
    }

    // Piecewise transfer curve: power segment above the threshold, linear below; the sign is kept.
    override fun j(d: Double): Double {
        var x = if (d < 0.0) -d else d
        val divisor: Double
        if (x >= 0.0031308049535603718) {
            x = Math.pow(x, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        return Math.copySign(x / divisor, d)
    }
    override fun i(r: androidx.compose.foundation.text.selection.r_2): androidx.compose.foundation.text.selection.i_2 {
        return k_2.a(r, j_2.a_2.b.a)
    }
    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun onError(e: Exception) {
    }

    override fun c(f: Float): Float {
        return f
    }

    companion object{
        @JvmStatic
        fun appendLongAndString(number: Long, string: String, sb:StringBuilder): String {
            sb.append(number)
            sb.append(string)
            return sb.toString()
        }

        @JvmStatic
        fun newStringBuilderWithLong(number: Long, string: String, string2: String): StringBuilder {
            val sb = StringBuilder(string)
            sb.append(number)
            sb.append(string2)
            return sb
        }

        @JvmStatic
        fun getFromEnd(i: Int, arrayList: ArrayList<*>): Any? {
            return arrayList[arrayList.size - i]
        }

        @JvmStatic
        fun createMutableProperty(c: Class<*>, string: String,string2:String, i: Int,r: kotlin.jvm.internal.r_2): MutableProperty {
            return r.e(MutablePropertyReference1Impl(c,string,string2,i))
        }

        @JvmStatic
        fun buildStringWithNumber(number: Int, string: String, string2:String): String {
            val sb = StringBuilder(string)
            sb.append(number)
            sb.append(string2)
            return sb.toString()
        }

        @JvmStatic
        fun hashFloatBits(value: Float, i: Int, i2: Int): Int {
            return (i + java.lang.Float.floatToIntBits(value)) * i2
        }

        @JvmStatic
        fun hashInts(value: Int, i: Int, i2: Int): Int {
            return zzqv.zzA(value) + i + i2
        }

        @JvmStatic
        fun copyUnmodifiableMap(map: HashMap<Any, Any>): Map<Any?, Any?> {
            return DesugarCollections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun applyRequiredSize(i_: androidx.compose.ui.i_2): androidx.compose.ui.i_2 {
            return o_2.a.b(i_, true)
        }

        @JvmStatic
        fun applyFractionalSize(i_: androidx.compose.ui.i_2, f: Float): androidx.compose.ui.i_2 {
            return K_2.a.b(i_,f, true)
        }

        // Bit 2 of the mask means the margin was not given and falls back to zero.
        @JvmStatic
        fun applyDimension(scope: B_2, ref: androidx.constraintlayout.compose.f_2.b_2, f: Float, i: Int) {
            scope.a(ref, if ((i and 2) != 0) 0f else f, 0f)
        }

        @JvmStatic
        fun rememberInteractionSource(composer: androidx.compose.runtime.h_2): androidx.compose.foundation.interaction.l_2 {
            val element = androidx.compose.foundation.interaction.l_2()
            composer.C(element)
            return element
        }

        @JvmStatic
        fun roundedScaledSum(f: Float, f1: Float,f2:Float): Int {
            return Math.round((f + f1) * f2)
        }

        @JvmStatic
        fun logExceptionWithDetails(e: Exception, sb: StringBuilder,string: String) {
            sb.append(e.message)
            com.huawei.secure.android.common.encrypt.utils.b_2.b(string, sb.toString())
        }

        @JvmStatic
        fun logErrorToAnalytics(zzib1: zzib, string: String) {
            zzib1.zzaV().zze().zza(string)
        }

    }

}
