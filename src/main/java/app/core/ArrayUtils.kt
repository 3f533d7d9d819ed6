package app.core

import com.moengage.core.internal.model.AttributeType
import java.util.Date

object ArrayUtils {
    /** A date is tracked as a timestamp, anything else as a general attribute. */
    @JvmStatic
    fun getAttributeType(value: Any): AttributeType = if (value is Date) AttributeType.TIMESTAMP else AttributeType.GENERAL

    /** True for object and primitive arrays. */
    @JvmStatic
    fun isArray(value: Any?): Boolean = value != null && value.javaClass.isArray
}
