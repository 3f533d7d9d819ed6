package properties

import app.serialization.toKotlinValue
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * The attributes of a tracked event, in the order they were added.
 */
class EventProperties {
    private val attributes = LinkedHashMap<String, JsonElement>()

    /** A blank name is ignored; a null value is kept as JSON null. */
    fun addAttribute(attributeName: String, attributeValue: Any?): EventProperties {
        if (attributeName.isBlank()) return this
        attributes[attributeName] = attributeValue?.toKotlinValue() ?: JsonNull
        return this
    }

    fun toJson(): JsonObject = JsonObject(LinkedHashMap(attributes))

    override fun toString(): String = toJson().toString()
}
