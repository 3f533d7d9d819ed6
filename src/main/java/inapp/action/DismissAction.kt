package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents an action that dismisses current campaign.
 */
internal class DismissAction(actionType: ActionType) : Action2(actionType) {

    /**
     * The parentheses are empty because this action has no fields beyond Action2's.
     */
    override fun toString() = "DismissAction() ${super.toString()}"
}
