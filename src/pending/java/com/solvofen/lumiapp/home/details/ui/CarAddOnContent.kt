/*
 * Holds two inputs and, when invoked inside a column, animates a shared divider in or out.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.data.models.CarAddOn

class CarAddOnContent(val showAddOn: Boolean, val addOn: CarAddOn) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            // The divider is visible only when both values are true; the infix and also reads
            // isGcc when showAddOn is false.
            AnimatedVisibility(
                visible = showAddOn and addOn.isGcc,
                content = CarDetailsLambdas.AnimatedDividerLambda,
            )
        }
    }
}
