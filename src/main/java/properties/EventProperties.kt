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

    /** False for events the user did not cause (an in-app impression); sent as "non_interactive". */
    var isInteractive = true

    /** A blank name is ignored; a null value is kept as JSON null. */
    fun addAttribute(attributeName: String, attributeValue: Any?): EventProperties {
        if (attributeName.isBlank()) return this
        attributes[attributeName] = attributeValue?.toKotlinValue() ?: JsonNull
        return this
    }

    fun toJson(): JsonObject = JsonObject(
        LinkedHashMap(attributes).apply { if (!isInteractive) put("non_interactive", kotlinx.serialization.json.JsonPrimitive(true)) }
    )

    override fun toString(): String = toJson().toString()
}
