/*
 * Converts sp values using a font-scale threshold and lookup table, and gathers small adapters: a
 * callback class that implements many interfaces and uses its kind field only in create, a
 * view-size resolver for image requests, and string-building and Compose helpers. spToPx and
 * pxToSp use the same 1.03 threshold and table lookup, so for a given fontScale both take the same
 * branch. Neither applies density, only fontScale. resolveViewSize calls sizeFromDimension once
 * for each axis and gives up if either axis fails.
 */
package unit.density

import app.runtime.AnalyticsConnectorRequest
import app.runtime.ComponentProvider
import messaging.EventWrapper
import geometry.RectShape
import hashing.Hashing
import json.JsonParsers
import rollouts.DelayedInAppData
import rollouts.RolloutVariant
import transition.Transition
import transport.Transformer
import unit.fontscaling.ConverterTable

import android.util.JsonReader

import androidx.compose.foundation.text.selection.`j_2$a_2$a`
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.r_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.input.K_2
import androidx.compose.ui.text.input.L_2
import androidx.compose.ui.text.input.y_2
import androidx.constraintlayout.compose.u_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics
import kotlin.math.pow
import kotlin.math.withSign

// Font scales below 1.03 scale linearly; larger ones use a lookup converter when one exists.
internal fun Density.spToPx(sp: TextUnit): Float {
    // Any unit other than sp throws IllegalStateException before any scaling.
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    // For example, 10sp at fontScale 1.0 gives 10.
    return if (fontScale < 1.03f) {
        sp.value * fontScale
    } else {
        // When the table has no entry, the linear rule is used here too: 10sp at fontScale 1.5
        // gives 15.
        ConverterTable.find(fontScale)?.convertSpToDp(sp.value) ?: (sp.value * fontScale)
    }
}

/**
 * Inverse direction with no unit check, since the input is a raw float: 15 at fontScale 1.5 gives
 * 10sp when the table has no entry.
 */
internal fun Float.pxToSp(density: Density): TextUnit {
    return if (density.fontScale < 1.03f) {
        (this / density.fontScale).sp
    } else {
        (ConverterTable.find(density.fontScale)?.convertDpToSp(this) ?: (this / density.fontScale)).sp
    }
}

/**
 * kind affects only create; every other override ignores it.
 */
internal class SharedCallbacks(val kind: Int) : ComponentProvider, JsonParsers.ObjectParser, Transition.ListenerNotification,
    androidx.compose.foundation.text.selection.j_2, androidx.compose.ui.graphics.colorspace.i_2, L_2, TextInputLayout.e_2,
    Transformer {

    // kind selects which component this factory creates.
    override fun create(provider: AnalyticsConnectorRequest): Any? = when (kind) {
        // Only 1 is special, and the result is cast to ScheduledExecutorService, which throws
        // ClassCastException if it is some other type; 0, 2 and every other value go to
        // TransportRegistrar.a.
        1 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> TransportRegistrar.a(provider)
    }

    /**
     * The transition and the isReverse flag are not used, and the listener is called with no
     * arguments.
     */
    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        listener.onTransitionEvent()
    }

    /**
     * Reads one JSON object into the builder; unknown keys are skipped, and keys that never appear
     * are left for build() to deal with.
     */
    override fun parse(reader: JsonReader): Any {
        val b = DelayedInAppData.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> b.parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                "parameterValue" -> b.parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                "templateVersion" -> {
                    // A long has no null to mark absence, so bit value 1 in setFlags records that
                    // templateVersion was read.
                    b.templateVersion = reader.nextLong()
                    b.setFlags = b.setFlags or 1
                }
                "rolloutVariant" -> {
                    // rolloutVariant is a nested object that must be opened and closed here so the
                    // outer loop resumes at the next key.
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                            "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Both ids are required, so a nested object with only variantId fails with
                    // "Missing required properties: rolloutId".
                    b.rolloutVariant = if (rolloutId != null && variantId != null)
                        RolloutVariant(rolloutId, variantId)
                    else throw IllegalStateException(buildString {
                        append("Missing required properties:")
                        if (rolloutId == null) append(" rolloutId")
                        if (variantId == null) append(" variantId")
                    })
                }
                else -> reader.skipValue()
            }
        }
        // Consumes the closing brace so the reader is left after this object.
        reader.endObject()
        return b.build()
    }

    /**
     * The argument must be an EventWrapper or the cast throws ClassCastException.
     */
    override fun apply(o: Any): ByteArray {
        o as EventWrapper
        val s = com.google.firebase.messaging.s_2.a
        return ByteArrayOutputStream().apply {
            // An IOException is ignored, and whatever bytes were written before it are returned.
            try {
                s.encode(o, this)
            } catch (ignored: IOException) {
            }
        }.toByteArray()
    }

    // sRGB-style transfer function, mirrored for negative input.
    override fun j(d: Double): Double {
        // Works on the magnitude and restores the sign at the end, so the curve is odd-symmetric.
        val p = if (d < 0.0) -d else d
        // Worked case: -0.02 has magnitude below 0.04045, takes the linear branch (0.02 × 0.0774 ≈
        // 0.00155), and comes back as about -0.00155.
        return (if (p >= 0.04045) (0.9478672985781991 * p + 0.05213270142180095).pow(2.4) else (p * 0.07739938080495357)).withSign(d)
    }

    override fun i(r: r_2) = k_2.a(r, `j_2$a_2$a`.a)

    override fun filter(text: androidx.compose.ui.text.a_2) = K_2(text, y_2.a_2.a)
}

fun resolveViewSize(request: coil.size.d_2): coil.size.e_2? {
    // request.c decides whether the view's padding is subtracted on both axes.
    val layout = request.b
    // A null layoutParams becomes -1, which is neither -2 nor positive after non-negative padding,
    // so the view's measured width decides.
    val width = sizeFromDimension(
        layout.layoutParams?.width ?: -1,
        layout.width,
        if (request.c) layout.paddingLeft + layout.paddingRight else 0
    ) ?: return null
    val height = sizeFromDimension(
        layout.layoutParams?.height ?: -1,
        layout.height,
        if (request.c) layout.paddingTop + layout.paddingBottom else 0
    ) ?: return null
    // Reached only when both axes resolved; one null axis makes the whole result null.
    return coil.size.e_2(width, height)
}

/**
 * Checks run in order: -2 first, then the layout size minus padding, then the measured size minus
 * padding. With paramSize -1, bounds 300 and padding 20, the result is 280; with bounds 0, the
 * result is null.
 */
fun sizeFromDimension(paramSize: Int, boundsSize: Int, padding: Int): coil.size.a_2? {
    return when {
        // -2 is WRAP_CONTENT
        paramSize == -2 -> coil.size.a_2.b_2.a
        paramSize - padding > 0 -> coil.size.a_2.a_3(paramSize - padding)
        boundsSize - padding > 0 -> coil.size.a_2.a_3(boundsSize - padding)
        else -> null
    }
}

fun addShapeCounterClockwise(path: Path, shape: RectShape) {
    path.k(shape, Path.Direction.CounterClockwise)
}

/**
 * Bit value 2 in defaultsMask replaces the margin with 0f; for example, mask 3 gives 0f and mask 1
 * keeps the margin. The last argument is always 0.
 */
fun linkToWithDefaults(anchorable: u_2, anchor: androidx.constraintlayout.compose.f_2.a_2, margin: Float, defaultsMask: Int) {
    anchorable.a(anchor, if (defaultsMask and 2 != 0) 0f else margin, 0)
}

/**
 * Int arithmetic wraps on overflow; for example, hash 7, offset 3 and multiplier 31 give 310.
 */
fun hashStep(offset: Int, multiplier: Int, value: Long): Int {
    return (Hashing.hash(value) + offset) * multiplier
}

fun colorStateOf(value: Long, policy: f0_2): ParcelableSnapshotMutableState {
    return androidx.compose.runtime.a_2.h(x_2(value), policy)
}

fun checkArgsAndGet(command: zzbk, count: Int, args: List<*>, index: Int): Any? {
    // zzh.zza runs first with the command's name, count and list, and only if it returns normally
    // is args[index] read; an index outside the list throws IndexOutOfBoundsException.
    zzh.zza(command.name, count, args)
    return args[index]
}

/**
 * No suffix is added: prefix "(", 3, ", ", 4 gives "(3, 4".
 */
fun joinIntPair(first: Int, second: Int, prefix: String, separator: String): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

/**
 * The caller's builder is changed, and the result includes everything that was already in it.
 */
fun appendRecyclerViewLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.C())
    return builder.toString()
}

/**
 * A null value is appended as "null".
 */
fun prefixed(value: Any?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * The fragment is appended through its toString.
 */
fun describeFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

fun concatenate(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun prefixedBuilder(prefix: String, builder: StringBuilder): String {
    // Casting to Any selects the Object overload of append, which appends the builder's current
    // text.
    return StringBuilder(prefix).append(builder as Any).toString()
}

/**
 * Changes the caller's builder; for example, "w=" with 1.5 and 'f' gives "w=1.5f".
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Same as the float version: "n=" with 42 and 'L' gives "n=42L".
 */
fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun checkedNewBuilder(value: String?, expression: String): StringBuilder {
    // A null value throws NullPointerException naming the expression; otherwise the new builder is
    // empty and unrelated to value.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}

/**
 * Returns the builder rather than a string so the caller can keep appending.
 */
fun newBuilderOf(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun startGroupAndUpdate(key: Int, composer: androidx.compose.runtime.g_2, value: Int, block: Function2<*, *, *>) {
    // C receives key before u receives value and block.
    composer.C(key)
    composer.u(value, block)
}

fun invokeAndEnd(changed: Int, content: ComposableLambdaImpl, scope: t0_2, composer: androidx.compose.runtime.h_2, key: Int) {
    // The content runs with changed before composer.e(key) is called.
    content.invoke(scope, composer, changed)
    composer.e(key)
}
