package inapp.action

import model.Action2
import org.json.JSONObject

/**
 * Represents condition object.
 *
 * [conditionAttribute] holds the attributes of the condition, [actions] the actions
 * that belong to it.
 */
internal data class Condition(
    val conditionAttribute: JSONObject,
    val actions: List<Action2>
)
