/*
 * Renders a modal car-delivery confirmation as a rounded card holding a bold headline, a lighter
 * sub-message and a centred confirm button. The caller controls whether it is shown, and the
 * dialog reports back only through its two callbacks.
 */
package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun CarDeliveryConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmedClick: () -> Unit
) {
    // Compose's Dialog calls onDismissRequest on a back press or a tap outside the card, not on
    // the confirm button.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            shape = RoundedCornerShape(12.dp),
            elevation = 8.dp,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    stringResource(R.string.car_delivery_confirmation_message),
                    modifier = Modifier.padding(8.dp),
                    color = AppColors.shade80,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The smaller size and lighter shade set this secondary text apart from the
                // headline above it.
                Text(
                    stringResource(R.string.car_delivery_confirmation_sub_message),
                    modifier = Modifier.padding(8.dp),
                    color = AppColors.shade48,
                    fontSize = 14.sp,
                )
                // Confirming calls only onConfirmedClick, so the caller must stop composing this
                // dialog to close it.
                Button(
                    onClick = {
                        onConfirmedClick()
                    },
                    modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        stringResource(R.string.car_delivery_confirmation_cta)
                    )
                }
            }
        }
    }
}
