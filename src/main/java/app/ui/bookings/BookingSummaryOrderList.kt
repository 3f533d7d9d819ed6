/*
 * Renders the booking's loyalty programs as a titled list inside a horizontally padded column.
 * Each LoyaltyProgramProvider supplies the config, the earned value, an optional campaign and a
 * highlight flag, which are passed on to LoyaltyCard. The info icon is handed to the card as a
 * slot, and its click forwards the entry's config, the campaign multiplier and the order back to
 * the caller. Dimming for a corporate promotion is applied per card through the alpha of a
 * graphics layer.
 */
package app.ui.bookings

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.payment.LoyaltyProgramProvider
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyCard
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

/**
 * The booking's loyalty rewards under a section title: one card a program with the points the
 * booking earns (struck-through points before a campaign's multiplier), and an info icon that hands
 * the program, its campaign multiplier and its order to [onClickInfo]. With a corporate promotion
 * selected every card is dimmed.
 */
@Composable
fun BookingSummaryOrderList(
    isCorporatePromoSelected: Boolean,
    programs: List<LoyaltyProgramProvider>,
    onClickInfo: (LoyaltyProgramClientConfig, Double?, Int) -> Unit,
    sectionTitle: String,
) = Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding)) {
    // The medium spacers above and below the title give the heading equal space on both sides.
    HeightSpacer(height = Dimens.spacingMedium)
    Text(text = sectionTitle, color = AppColors.textPrimary, style = LocalAppTypography.current.heading3)
    HeightSpacer(height = Dimens.spacingMedium)

    // Cards appear in the order of the list. An empty list leaves only the title and its spacers.
    programs.forEach { entry ->
        val shape = remember { RoundedCornerShape(Dimens.cornerRadius) }
        // In the modifier chain, the border is drawn with the same rounded shape that clip uses,
        // and the padding sits inside the clip. The graphicsLayer comes last, so the 0.38 alpha
        // dims the card's content while the border, drawn by an earlier modifier, keeps full
        // opacity.
        LoyaltyCard(
            entry.config,
            entry.value,
            false,
            Modifier
                .border(Dimens.borderWidth, AppColors.border, shape)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape)
                .padding(vertical = Dimens.spacingMedium)
                .graphicsLayer { alpha = if (isCorporatePromoSelected) 0.38f else 1f },
            {
                // The icon's click sends null as the multiplier when the entry has no campaign.
                // The icon's content description is the provider name, so screen readers announce
                // which program it opens.
                Icon(
                    painter = painterResource(R.drawable.ic_info_grey),
                    contentDescription = entry.config.providerName,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = Dimens.spacingMedium)
                        .size(Dimens.iconSize)
                        .clickable { onClickInfo(entry.config, entry.campaign?.campaignMultiplier, entry.order) },
                    tint = AppColors.textSecondary,
                )
            },
            nonPromoValue = entry.campaign?.oldValue,
            highlight = entry.highlight,
        )
        // The large spacer follows every card, including the last one.
        HeightSpacer(height = Dimens.spacingLarge)
    }
}
