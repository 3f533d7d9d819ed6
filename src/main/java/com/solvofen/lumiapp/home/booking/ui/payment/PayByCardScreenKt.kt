/*
 * Draws the optional captcha verification row inside PayByCardFragment's ComposeView. When the
 * view model's isCaptchaEnabled is true, it lays out a title with a pulsing offer tag and a
 * description on the left and a Switch on the right; otherwise it emits nothing. The switch's
 * checked state comes from the view model's isLoading flow, and every toggle goes to
 * onVerifyCaptchaToggle, so the view model alone owns that state.
 */
@file:JvmName("PayByCardScreenKt")

package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.solvofen.lumiapp.designsystem.foundation.AppColors

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.TagType

import app.ui.components.HeightSpacer
import app.ui.components.TagBadge
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.component.backgroundPulse

import com.solvofen.lumiapp.designsystem.foundation.Dimens

import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun PayByCardScreen(
    viewModel : PayByCardViewModel
){
    // isCaptchaEnabled is read as a plain property, so whether the row appears is decided each
    // time this function composes.
    if(viewModel.isCaptchaEnabled)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.padding)
        ) {
            // The Switch shows this collected value and keeps no local state. A tap therefore
            // moves it only once the view model updates isLoading.
            val captchaVerificationStatus = viewModel.isLoading.collectAsState()
            // weight(1f) gives the text column all the width left after the spacer and the switch,
            // which pushes the switch to the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = stringResource(id = R.string.security_verification),
                        color = AppColors.textPrimary,
                        style = LocalAppTypography.current.heading3
                    )
                    WidthSpacer(Dimens.spacing)
                    TagBadge(
                        TagType.OFFER,
                        stringResource(id = R.string.security_verification_captcha),
                        Modifier.backgroundPulse(1000, AppColors.offerPulse, Dimens.spacing, Dimens.spacing)
                    )
                }
                HeightSpacer(Dimens.spacing)
                Text(
                    text = stringResource(id = R.string.security_verification_captcha_tag),
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.body
                )
            }


            WidthSpacer(Dimens.spacingLarge)
            Switch(
                checked = captchaVerificationStatus.value,
                onCheckedChange = {
                    viewModel.onVerifyCaptchaToggle(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppColors.switchThumbChecked,
                    checkedTrackColor = AppColors.switchTrackChecked,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = AppColors.switchTrackUnchecked
                )
            )
        }

}
