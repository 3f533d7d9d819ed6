package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents rating change action.
 * This action object can be considered as parent action for all actions to be performed on rating change.
 */
internal class RatingChangeAction(
        actionType: ActionType,
        val actions: List<Action2>
) : Action2(actionType) {

    /**
     * Nested actions print through their own toString, so the whole child tree appears.
     */
    override fun toString() =
            "RatingChangeAction(actions=$actions) ${super.toString()}"
}
