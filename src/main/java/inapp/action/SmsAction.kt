package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents action object that initiates sending of message to a [phoneNumber]
 */
internal class SmsAction(
        actionType: ActionType,
        val phoneNumber: String,
        val message: String
) : Action2(actionType) {

    /**
     * Both phoneNumber and message print quoted, and Action2's text follows them.
     */
    override fun toString() =
            "SmsAction(phoneNumber='$phoneNumber', message='$message') ${super.toString()}"
}
