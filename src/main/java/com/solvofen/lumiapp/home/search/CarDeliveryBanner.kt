/*
 * Draws a dismissible card on the search screen from a StateFlow of visibility. The card follows
 * the flow's current value on each recomposition, and it leaves all click handling to the two
 * callbacks the caller passes.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import kotlinx.coroutines.flow.StateFlow

/**
 * The car-delivery banner on the search screen, shown while [visible] holds true: a title, a line
 * about delivery, "find out more" and a dismiss button.
 */
@Composable
fun CarDeliveryBanner(
    visible: StateFlow<Boolean>,
    onFindOutMoreClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // collectAsState subscribes for as long as the banner stays in composition, so each new value
    // from the flow recomposes it; the flow's current value is the first one shown.
    val show by visible.collectAsState()
    // Returning early emits nothing, so a hidden banner takes no space; the dismiss button does
    // not hide the banner itself, the caller has to set the flow to false.
    if (!show) return
    Card(
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                stringResource(R.string.lbl_car_delivery),
                color = AppColors.shade80,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(stringResource(R.string.lbl_car_delivery_promo_b), color = AppColors.shade48, fontSize = 14.sp)
            Row {
                TextButton(onClick = onFindOutMoreClick) { Text(stringResource(R.string.findMore)) }
                TextButton(onClick = onDismissClick) { Text(stringResource(R.string.close)) }
            }
        }
    }
}
