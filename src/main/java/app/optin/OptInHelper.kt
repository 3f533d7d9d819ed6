/*
 * Collects unrelated static helpers and interface implementations in one singleton. The
 * precondition helpers throw IllegalArgumentException, and lenientFormat fills %s placeholders
 * with strings from lenientToString. findInvalidUtf8Index scans a byte range as UTF-8 and hands
 * incomplete tails to decodeUtf8Tail, which uses packTwoBytes. optIn records the notification
 * permission as a tracked attribute, stores a timestamp in preferences and may trigger a reports
 * sync. The remaining overrides forward camera-profile lookups to the Android framework and build
 * an analytics connector from a component container.
 */
package app.optin

import android.content.Context
import android.media.CamcorderProfile
import app.config.Attribute
import app.config.SdkInstance
import com.google.firebase.components.ComponentContainer
import app.runtime.ComponentProvider
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import binding.BindingItemSelectionBridge
import camera.StatusListener
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.AttributeType
import logmessages.AndroidUtils
import permission.OptInResultMessage
import permission.OptInStartMessage
import report.sync.ReportsManager
import java.util.logging.Level
import java.util.logging.Logger

object OptInHelper : StatusListener, ComponentProvider {
    @JvmField
    var registry: BindingItemSelectionBridge? = null

    // Picks a length relative to start and end, depending on which side is clamped.
    @JvmStatic
    fun clampLength(number: Int, start: Int, end: Int, clampEnd: Boolean): Int {
        // Worked cases with start 2 and end 10, where the span is 8. With clampEnd true, number 5
        // gives 5 because the span exceeds it, and number 20 gives 18, which is 20 - 2. With
        // clampEnd false, number 5 gives 3 and number 1 gives 1.
        if (start < end) {
            if (clampEnd) {
                if (end - start > number) return number
                if (start <= number) return number - start
                return end - start
            }
            if (start <= number) return number - start
            if (end - start > number) return number
            return 0
        }
        // An empty or reversed range gives 0 when clampEnd is true, and otherwise end - start,
        // which is zero or negative.
        return if (clampEnd) 0 else end - start
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            // The exception carries no message; a true expression returns without effect.
            throw IllegalArgumentException()
        }
    }

    // Packs an incomplete two-byte sequence, or returns -1 if it is malformed.
    @JvmStatic
    fun packTwoBytes(invalidBytes: Int, expectedValues: Int): Int =
        if (invalidBytes <= -12 && expectedValues <= -65) invalidBytes xor (expectedValues shl 8) else -1

    // Returns the state of the incomplete sequence that ends at limit, or -1 if it is malformed.
    @JvmStatic
    fun decodeUtf8Tail(bytes: ByteArray, index: Int, limit: Int): Int {
        // index points just past the lead byte, so bytes[index - 1] is the lead and limit - index
        // is the count of continuation bytes present (0 to 2); any other count raises
        // AssertionError. The packed state keeps the lead as its low byte, so a valid tail never
        // yields 0.
        val leadByte = bytes[index - 1].toInt()
        val boundedLimit = limit - index

        return when (boundedLimit) {
            0 -> if (leadByte > -12) -1 else leadByte
            1 -> packTwoBytes(leadByte, bytes[index].toInt())
            2 -> {
                val nextByte = bytes[index].toInt()
                val thirdByte = bytes[index + 1].toInt()
                // For a signed byte, b shr 6 equals -2 exactly for values -128 through -65, the
                // same range packTwoBytes accepts with its <= -65 test.
                if (leadByte > -12 || nextByte shr 6 != -2 || thirdByte shr 6 != -2) -1
                else leadByte xor (nextByte shl 8) xor (thirdByte shl 16)
            }
            else -> throw AssertionError()
        }
    }

    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Every argument is stringified up front, so a throwing toString cannot abort formatting.
        val lenientFormat: Array<Any?> = kotlin.arrayOfNulls<Any>(
            args.size
        )
        var i = 0
        while (i < lenientFormat.size) {
            lenientFormat[i] = lenientToString(args[i])
            ++i
        }
        val templateStr: String = template
        val builder =
            StringBuilder(templateStr.length + (lenientFormat.size * 16))
        var templateStart = 0
        i = 0
        // Each %s takes the next argument in order, and the text between placeholders is copied
        // unchanged. For example, "a %s b %s" with the single argument 1 gives "a 1 b %s".
        while (i < lenientFormat.size) {
            val placeholderStart = templateStr.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(templateStr, templateStart, placeholderStart)
            builder.append(lenientFormat[i])
            templateStart = placeholderStart + "%s".length
            ++i
        }
        builder.append(templateStr, templateStart, templateStr.length)
        // Arguments left over after the placeholders run out are appended in brackets, so "x %s"
        // with 1 and 2 gives "x 1 [2]".
        if (i < lenientFormat.size) {
            builder.append(" [")
            builder.append(lenientFormat[i++])
            while (i < lenientFormat.size) {
                builder.append(", ")
                builder.append(lenientFormat[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * null becomes the text null. If toString throws an Exception, a WARNING is logged and a
     * marker such as <Foo@1b6d3586 threw RuntimeException> is returned, built from the class name
     * and identity hash.
     */
    private fun lenientToString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            try {
                o.toString()
            } catch (e: Exception) {
                val objectToString = o.javaClass.name + '@' + Integer.toHexString(
                    System.identityHashCode(
                        o
                    )
                )
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val level = Level.WARNING
                val message = objectToString
                logger.log(
                    level,
                    if (message.length != 0) "Exception during lenientFormat for ".plus(
                        message
                    ) else "Exception during lenientFormat for ", e
                )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String) {
        // Throws IllegalArgumentException, not NullPointerException, with errorMessage followed by
        // " can not be null".
        require(reference != null) { errorMessage+" can not be null" }
    }

    @JvmStatic
    fun findInvalidUtf8Index(bytes: ByteArray, index: Int, limit: Int): Int {
        var currentIndex = index
        // Skip ASCII characters
        while (currentIndex < limit && bytes[currentIndex] >= 0) {
            currentIndex++
        }

        // Process remaining non-ASCII characters
        while (currentIndex < limit) {
            val byte1 = bytes[currentIndex++].toInt()
            // Bytes are read as signed ints, so a negative value starts a multibyte sequence,
            // while non-negative bytes simply advance.
            if (byte1 < 0) {
                when {
                    // 2-byte sequence
                    byte1 < -0x20 -> {
                        // A two-byte lead at the very end is returned as the incomplete state.
                        // Leads below -0x3E, or a following byte above -0x41, are malformed.
                        if (currentIndex >= limit) return byte1
                        if (byte1 < -0x3E || bytes[currentIndex++] > -0x41) {
                            return -1
                        }
                    }
                    // 3-byte sequence
                    byte1 < -0x10 -> {
                        // Fewer than two bytes follow the lead, so decodeUtf8Tail classifies the
                        // partial tail instead of reading past limit.
                        if (currentIndex >= limit - 1) {
                            return decodeUtf8Tail(bytes, currentIndex, limit)
                        }
                        val byte2 = bytes[currentIndex++].toInt()
                        // The extra tests narrow the allowed second-byte range only when the lead
                        // is exactly -0x20 or -0x13.
                        if (byte2 > -0x41 ||
                            (byte1 == -0x20 && byte2 < -0x60) ||
                            (byte1 == -0x13 && byte2 >= -0x60) ||
                            bytes[currentIndex++] > -0x41) {
                            return -1
                        }
                    }
                    // 4-byte sequence
                    else -> {
                        // Fewer than three bytes follow the lead, so decodeUtf8Tail classifies the
                        // partial tail.
                        if (currentIndex >= limit - 2) {
                            return decodeUtf8Tail(bytes, currentIndex, limit)
                        }
                        val byte2 = bytes[currentIndex++].toInt()
                        // Lead and second byte are combined into one range test, and any nonzero
                        // bits left after the shift mark the sequence malformed.
                        if (byte2 > -0x41 || ((byte1 shl 28) + (byte2 + 0x70)) shr 30 != 0 ||
                            bytes[currentIndex++] > -0x41 ||
                            bytes[currentIndex++] > -0x41) {
                            return -1
                        }
                    }
                }
            }
        }
        return 0
    }


    @JvmStatic
    fun toWrapperClass(c: Class<*>): Class<*> = when (c) {
        Int::class.javaPrimitiveType -> java.lang.Integer::class.java
        Float::class.javaPrimitiveType -> java.lang.Float::class.java
        Byte::class.javaPrimitiveType -> java.lang.Byte::class.java
        Double::class.javaPrimitiveType -> java.lang.Double::class.java
        Long::class.javaPrimitiveType -> java.lang.Long::class.java
        Char::class.javaPrimitiveType -> java.lang.Character::class.java
        Boolean::class.javaPrimitiveType -> java.lang.Boolean::class.java
        Short::class.javaPrimitiveType -> java.lang.Short::class.java
        java.lang.Void.TYPE -> java.lang.Void::class.java
        else -> c
    }

    @JvmStatic
    fun optIn(context: Context, sdkInstance: SdkInstance, isDataTrackingOptedOut: Boolean = false) {
        sdkInstance.logger.log(message = OptInStartMessage(false, isDataTrackingOptedOut))
        val isPermissionGranted = AndroidUtils.isNotificationPermissionGranted(context)
        sdkInstance.logger.log(message = OptInResultMessage(isPermissionGranted))
        val coordinator = SdkInstanceHelper.getSdkCoordinator(sdkInstance)
        // The attribute value is the permission result itself, so a denied permission is reported
        // as false.
        coordinator.eventTracker.track(
            context,
            Attribute(
                "moe_push_opted",
                isPermissionGranted,
                AttributeType.DEVICE
            ),
            false
        )

        val coreRepository = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
        val currentTimeMillis = System.currentTimeMillis()
        val preferenceRepository = coreRepository.preferenceRepository
        try {
            preferenceRepository.storage.preferences.putLong(
                "notification_permission_tracked_time",
                currentTimeMillis
            )
        } catch (t: Throwable) {
            preferenceRepository.sdkInstance.logger.log(1, t) {
                "storeNotificationPermissionTrackedTime() : "
            }
        }
        // Reports sync only when the caller passes true and an instance is registered under this
        // instance's identifier; otherwise the step is skipped silently.
        if(isDataTrackingOptedOut) {
            sdkInstance.logger.log { "optIn() : syncing interaction data" }
            val appId = sdkInstance.instanceIdentifier
            SdkInstanceRegistry.getInstance(appId)?.let{
                // sync reports
                ReportsManager.syncReports(
                    context,
                    it,
                    ReportSyncTriggerPoint.SYNC_INTERACTION_DATA_METHOD_TRIGGERED
                )
            }
        }
    }

    /**
     * Both camera overrides delegate straight to the framework CamcorderProfile calls with the
     * same arguments.
     */
    override fun getCamcorderProfile(camcorderProfileId: Int, cameraProfileLevel: Int): CamcorderProfile {
        return CamcorderProfile.get(camcorderProfileId, cameraProfileLevel)
    }

    override fun hasCamcorderProfile(camcorderProfileId: Int, cameraProfileLevel: Int): Boolean {
        return CamcorderProfile.hasProfile(camcorderProfileId, cameraProfileLevel)
    }

    override fun createAnalyticsConnector(analyticsConnectorRequest: ComponentContainer): Any {
        // Pulls FirebaseApp, Context and Subscriber out of the container and passes them to
        // AnalyticsConnectorImpl.getInstance; the result is typed only as Any.
        return AnalyticsConnectorImpl.getInstance(analyticsConnectorRequest.get(com.google.firebase.FirebaseApp::class.java), analyticsConnectorRequest.get(android.content.Context::class.java), analyticsConnectorRequest.get(com.google.firebase.events.Subscriber::class.java))
    }
}
