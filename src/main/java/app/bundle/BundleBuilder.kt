/*
 * Packs key-value pairs into an Android Bundle, picking the typed put method from each value's
 * runtime type and throwing IllegalArgumentException for types with no matching method. The first
 * matching when branch wins, so narrower types sit above wider ones.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleBuilder {
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // The pair count is only the initial capacity; a repeated key keeps just the last value
        // put.
        val b = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored through putString whatever type was intended, so
                // getString on that key returns null.
                null -> b.putString(key, null)
                is Boolean -> b.putBoolean(key, value)
                is Byte -> b.putByte(key, value)
                is Char -> b.putChar(key, value)
                is Double -> b.putDouble(key, value)
                is Float -> b.putFloat(key, value)
                is Int -> b.putInt(key, value)
                is Long -> b.putLong(key, value)
                is Short -> b.putShort(key, value)

                is Bundle -> b.putBundle(key, value)
                is CharSequence -> b.putCharSequence(key, value)
                is Parcelable -> b.putParcelable(key, value)

                is BooleanArray -> b.putBooleanArray(key, value)
                is ByteArray -> b.putByteArray(key, value)
                is CharArray -> b.putCharArray(key, value)
                is DoubleArray -> b.putDoubleArray(key, value)
                is FloatArray -> b.putFloatArray(key, value)
                is IntArray -> b.putIntArray(key, value)
                is LongArray -> b.putLongArray(key, value)
                is ShortArray -> b.putShortArray(key, value)

                is Array<*> -> {
                    // Every Array value has a component type, so the assertion holds; the checks
                    // below read it because generic element types are erased at runtime.
                    val componentType = value.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            b.putParcelableArray(key, value as Array<Parcelable>)
                        }

                        // String is tested before CharSequence because every String is a
                        // CharSequence, so an Array<String> goes to putStringArray.
                        String::class.java.isAssignableFrom(componentType) -> {
                            b.putStringArray(key, value as Array<String>)
                        }

                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            b.putCharSequenceArray(key, value as Array<CharSequence>)
                        }

                        // Other arrays whose component type is Serializable are stored whole as
                        // one Serializable value; any other component type falls to the exception
                        // below.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            b.putSerializable(key, value)
                        }

                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\""
                            )
                        }
                    }
                }

                is Serializable -> b.putSerializable(key, value)

                is IBinder -> {
                    b.putBinder(key, value)
                }

                is Size -> b.putSize(key, value)
                is SizeF -> b.putSizeF(key, value)

                else -> {
                    // Reached for any value that no branch above matches, for example a plain
                    // Any() instance.
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value type $valueType for key \"$key\""
                    )
                }
            }
        }
        return b
    }
}
