package model

import com.moengage.inapp.model.enums.ActionType

/** An action an in-app widget runs when tapped. */
open class Action2(val actionType: ActionType) {
    override fun toString(): String = "Action(actionType=$actionType)"
}
