package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represents action object that will pass [textToCopy] to clipboard.
 *
 * [message] is optional.
 */
internal class CopyAction(
        actionType: ActionType,
        val message: String?,
        val textToCopy: String
) : Action2(actionType) {

    /**
     * A null message prints as null, while textToCopy is always shown quoted.
     */
    override fun toString() =
            "CopyAction(message=$message, textToCopy='$textToCopy') ${super.toString()}"
}
