package app.serialization

import app.core.ArrayUtils
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

/** Parse a JSONArray into a JsonArray. */
fun JSONArray.toKotlinList(): JsonArray {
    val list = mutableListOf<JsonElement>()
    for (i in 0 until length()) {
        // Scalar entries keep their type, so [1, true] stays [1, true].
        // toKotlinMap likewise keeps numbers and booleans typed.
        when (val value = get(i)) {
            is JSONObject -> list.add(value.toKotlinMap())
            is JSONArray -> list.add(value.toKotlinList())
            // NULL must be matched before the fallback, or it would become the string "null".
            JSONObject.NULL -> list.add(JsonNull)
            else -> list.add(
                value.toKotlinValue()
            )
        }
    }
    return JsonArray(list)
}

/**
 * Converts a generic Any to a JsonElement (primitive or nested structure).
 */
fun Any.toKotlinValue(): JsonElement {
    // Check if the object is an array and convert if necessary
    if (ArrayUtils.isArray(this)) {
        // Arrays, primitive ones included, are wrapped by JSONArray and converted element-wise.
        return JSONArray(this).toKotlinList()
    }

    // Handle specific types
    return when (this) {
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is Date -> JsonPrimitive(this.time) // Handle Date as long
        is JSONArray -> this.toKotlinList()
        is JSONObject -> this.toKotlinMap()
        else -> JsonPrimitive(this.toString()) // Fallback to string
    }
}

/** Parse a JSONObject into a JsonObject. */
fun JSONObject.toKotlinMap(): JsonObject {
    // mutableMapOf preserves insertion order, so keys keep the iteration order of
    // JSONObject.keys().
    val map = mutableMapOf<String, JsonElement>()
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        when (val value = get(key)) {
            is JSONObject -> map[key] = value.toKotlinMap()
            is JSONArray -> map[key] = value.toKotlinList()
            JSONObject.NULL -> map[key] = JsonNull
            else -> map[key] = value.toKotlinValue()
        }
    }
    return JsonObject(map)
}
