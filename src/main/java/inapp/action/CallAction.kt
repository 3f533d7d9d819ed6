package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents an action initiation of phone call.
 */
internal class CallAction(
        actionType: ActionType,
        val phoneNumber: String
) : Action2(actionType) {

    /**
     * Subclass fields come first, followed by the text from Action2's toString.
     */
    override fun toString() = "CallAction(phoneNumber='$phoneNumber') ${super.toString()}"
}
