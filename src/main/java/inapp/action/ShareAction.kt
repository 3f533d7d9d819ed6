/*
 * Action2 subtype holding non-null share text; the action type goes straight to the base class.
 */
package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

internal class ShareAction(
        actionType: ActionType,
        val shareText: String
) : Action2(actionType) {

    override fun toString() =
            "ShareAction(shareText='$shareText') ${super.toString()}"
}
