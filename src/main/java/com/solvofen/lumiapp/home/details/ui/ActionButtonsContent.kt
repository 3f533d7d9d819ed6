/*
 * Draws a padded column with a header row and a row of two equal-width outlined buttons below it.
 * In the header, the title fills the spare width and pushes a 16dp close icon to the end. A 10dp
 * divider separates the two buttons. The class is itself a composable function value, so callers
 * pass an instance wherever a @Composable () -> Unit slot is expected. The close icon forwards to
 * onBackClick, and both buttons forward to onToggle, each through its own wrapper object.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.WrappedCallback
import com.solvofen.lumiapp.home.ToggleCallback
import com.solvofen.lumiapp.home.booking.ui.ValueSetterAction
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Both callbacks are captured at construction and also serve as remember keys, so passing a new
 * lambda instance rebuilds the wrapper that uses it on the next composition.
 */
class ActionButtonsContent(
    val onBackClick: () -> Unit,
    val onToggle: (Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title every pixel the icon does not use, which is what
                // places the icon at the row's end.
                Text(
                    text = stringResource(R.string.vehicle_details),
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f),
                    color = AppColors.primaryText
                )
                // The click wrapper is remembered with onBackClick as its key, so recompositions
                // reuse the same instance until the callback itself changes, and the clickable
                // modifier keeps a stable lambda.
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).clickable(
                        onClick = remember(onBackClick) {
                            WrappedCallback(3, onBackClick) as () -> Unit
                        }
                    ),
                    tint = AppColors.iconTint
                )
            }

            Row(
                modifier = Modifier.padding(top = 16.dp),
            ) {
                // Both buttons share the same border and transparent colours and differ only in
                // wrapper class and content slot. How onToggle is called from each button is
                // decided inside ToggleCallback and ValueSetterAction, not here.
                Button(
                    onClick = remember(onToggle) {
                        ToggleCallback(1, onToggle) as () -> Unit
                    },
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(1.dp, AppColors.primaryText),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = AppColors.primaryText,
                    ),
                    content = OutlinedButtonIconTextContent.content,
                )

                // A Divider given only a width occupies 10dp between the two weighted buttons, so
                // both split the remaining row width evenly.
                Divider(
                    modifier = Modifier.width(10.dp),
                )

                // This uses the same key as the first button but a separate remember call, so each
                // button holds its own wrapper instance.
                Button(
                    onClick = remember(onToggle) {
                        ValueSetterAction(1, onToggle) as () -> Unit
                    },
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(1.dp, AppColors.primaryText),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = AppColors.primaryText,
                    ),
                    content = OutlinedButtonIconTextAltContent.content,
                )
            }
        }
    }
}
