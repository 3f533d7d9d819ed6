/*
 * Turns a JSON string into an enum value by matching names without regard to case, returning
 * fallBackValue when nothing matches. The lookup reads the constants of CardScheme whatever T is,
 * and the result is cast to T without a check.
 */
package com.solvofen.lumiapp.common.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.solvofen.lumiapp.home.booking.helpers.CardScheme
import java.lang.reflect.Type

class EnumDeserializer<T : Enum<T>>(val fallBackValue: CardScheme): JsonDeserializer<T> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {
        val string = json?.asString

        var result:Any? = null

        CardScheme::class.java.enumConstants?.let { values ->
            result = values.find {
                it.name.equals(string, true)
            }
        }

        // A null json gives a null string, which equals no name, so it also falls back.
        if (result == null) result = fallBackValue

        return  result as T
    }
}
