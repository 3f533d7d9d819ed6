/*
 * Shows a centred status view: a Lottie animation loaded from a raw resource, then a title and a
 * description from string resources, separated by spacers. The composition loads asynchronously,
 * and its progress state drives the animation frame, so playback starts once the composition is
 * ready.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solvofen.lumiapp.R

@Composable
internal fun PaymentAnimation(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.payment_status_animation))
        // With default arguments animateLottieCompositionAsState plays the composition once.
        // Progress is passed as a lambda, so frame updates are read inside the animation rather
        // than recomposing the whole column.
        val progress by animateLottieCompositionAsState(composition)
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(Dimens.animationSize),
        )
        HeightSpacer(Dimens.contentPadding)
        Text(
            text = stringResource(R.string.payment_status_dialog_title),
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.title,
        )
        HeightSpacer(Dimens.spacingExtraSmall)
        Text(
            text = stringResource(R.string.payment_status_dialog_description),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
}
