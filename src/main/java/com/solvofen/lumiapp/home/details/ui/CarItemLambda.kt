/*
 * Implements a one-argument callback whose behavior is set by the constructor used and stored in
 * kind. Kind 0 passes a String to the wrapped function only while its length is within index. Kind
 * 1 sets a semantics test tag from the car group at position index in a list.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.solvofen.lumiapp.data.models.CarGroupDetailed

class CarItemLambda : Function1<Any, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val index: Int

    @JvmField
    val target: Any

    constructor(index: Int, target: Function1<*, *>) {
        this.kind = 0
        this.index = index
        this.target = target
    }

    constructor(target: List<CarGroupDetailed>, index: Int) {
        this.kind = 1
        this.target = target
        this.index = index
    }

    override fun invoke(p1: Any) {
        when (this.kind) {
            0 -> {
                p1 as String
                // With index 10, a 10-character input is passed on and an 11-character one is
                // dropped, so the wrapped function never gets text longer than index.
                if (p1.length <= this.index) {
                    (this.target as Function1<String, *>).invoke(p1)
                }
            }

            else -> {
                p1 as SemanticsPropertyReceiver
                val carGroup = (this.target as List<CarGroupDetailed>).get(this.index).carGroup
                // If carGroup or its id is null, the tag ends in "null", because toString is
                // called on the nullable value.
                p1.testTag = "promoted_car_item_" + carGroup?.id.toString()
            }
        }
    }
}
