/*
 * Action2 subtype describing data to track: a DataTrackType, a required name, an optional value
 * and attributes kept in insertion order by LinkedHashMap.
 */
package inapp.action

import model.Action2
import com.moengage.inapp.internal.model.enums.DataTrackType
import com.moengage.inapp.model.enums.ActionType

import java.util.LinkedHashMap

/**
 * Represents action object that tracks data as per [trackType].
 */
internal class TrackAction(
        actionType: ActionType,
        val trackType: DataTrackType,
        val value: String?,
        val name: String,
        val attributes: LinkedHashMap<String, Any>
) : Action2(actionType) {

    /**
     * Output ends with the base class's toString.
     */
    override fun toString() =
            "TrackAction(trackType=$trackType, value=$value, name=$name, attributes=$attributes) ${super.toString()}"
}
