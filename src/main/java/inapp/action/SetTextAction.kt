/*
 * Action2 subtype naming a target widget id and the text content to set.
 */
package inapp.action

import model.Action2
import com.moengage.inapp.model.enums.ActionType

/**
 * Represent action to set text to [EditText].
 */
internal class SetTextAction(
        actionType: ActionType,
        val widgetId: Int
) : Action2(actionType) {

    /**
     * Null until assigned after construction; toString then prints null.
     */
    var content: String? = null

    override fun toString() =
            "SetTextAction(widgetId=$widgetId, content=$content) ${super.toString()}"
}
