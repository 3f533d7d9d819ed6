package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

import java.util.ArrayList

/**
 * Represents an action for performing conditional action.
 * Contains a list of condition object
 * Refer [Condition] for more information
 */
internal class ConditionAction(
        actionType: ActionType,
        val conditions: ArrayList<Condition>,
        val widgetId: Int
) : Action2(actionType) {

    /**
     * Each Condition prints through its data-class toString, so its attribute JSON and nested
     * actions appear in full.
     */
    override fun toString() =
            "ConditionAction(conditions=$conditions, widgetId=$widgetId) ${super.toString()}"
}
