package inapp.action

import model.Action2
import com.moengage.inapp.internal.model.enums.UserInputType
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents a UserInput action defines an action related to a user input.
 * See [UserInputType] for more fields
 */
internal class UserInputAction(
        actionType: ActionType,
        val userInputType: UserInputType,
        val widgetId: Int,
        val actions: List<Action2>
) : Action2(actionType) {

    /**
     * Child actions print through their own toString, so any nesting below this input appears in
     * full.
     */
    override fun toString() =
            "UserInputAction(userInputType=$userInputType, widgetId=$widgetId, actions=$actions) ${super.toString()}"
}
