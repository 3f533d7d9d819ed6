/*
 * Renders a failure message as a centred column: a white close icon on a round background, a
 * title, a description, and a full-width button that hands control back through
 * onClickBackToPayment. Title and description arrive as plain strings, so the caller chooses the
 * wording, while the button label comes from a fixed string resource. Spacers from Dimens set the
 * vertical spacing, with padding at both the top and the bottom.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ActionButton as WideButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.R

@Composable
internal fun PaymentFailureContent(
    title: String,
    description: String,
    modifier: Modifier,
    onClickBackToPayment: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeightSpacer(Dimens.contentPadding)
        // The background is drawn on the sized circle before iconPadding is applied, so the glyph
        // sits inset inside the coloured disc; putting padding before background would shrink the
        // disc instead.
        Icon(
            Icons.Rounded.Close,
            contentDescription = "close_icon",
            Modifier
                .size(Dimens.iconContainerSize)
                .background(AppColors.iconBackground, CircleShape)
                .padding(Dimens.iconPadding),
            tint = Color.White,
        )
        HeightSpacer(Dimens.spacingSmall)
        Text(
            title,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.spacingSmall)
        Text(
            description,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodySmall,
        )
        HeightSpacer(Dimens.buttonSpacing)
        // onClickBackToPayment is passed positionally as the button's second argument, between the
        // named text and modifier.
        WideButton(
            text = stringResource(R.string.payment_failed_btn_back_to_payment),
            onClickBackToPayment,
            modifier = Modifier.fillMaxWidth(1f)
        )
        HeightSpacer(Dimens.contentPadding)
    }
}
