/*
 * Maps a JSON string to a CardScheme by matching enum names without regard to case. "AMEX" maps to
 * AMERICAN_EXPRESS, and any other string, or null, maps to UNKNOWN.
 */
package com.solvofen.lumiapp.common.deserializer

import com.garvatro.base.model.CardScheme
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CardSchemeDeserializer : JsonDeserializer<CardScheme> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardScheme {
        val jsonAsString = json?.asString

        CardScheme.entries.forEach {
            if (it.name.equals(jsonAsString, true)) return it
            // This check runs inside the loop, so "amex" returns on the first pass unless the
            // first entry's name already matched.
            if (jsonAsString?.equals("AMEX", true) == true) return CardScheme.AMERICAN_EXPRESS
        }

        return CardScheme.UNKNOWN
    }
}
