package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.payment.AvailableCampaign
import coil.compose.AsyncImage
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.Campaign
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography

/** The car's class and, when known, its model year, above the card's name row. */
@Composable
fun CarTagsSection(item: CarGroupDetailed, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
        item.carGroup?.carClass?.let { Text(it.name.localized(), color = AppColors.secondaryText, style = LocalTypography.current.body) }
        item.carGroup?.modelYear?.let { Text(it, color = AppColors.secondaryText, style = LocalTypography.current.body) }
    }
}

/** The car's picture (its thumbnail, else its first image); the other model years share the card. */
@Composable
fun CarImages(item: CarGroupDetailed, modifier: Modifier, yearModels: List<CarGroupDetailed>) {
    AsyncImage(
        model = item.carGroup?.thumbnailOrFirstImage(),
        contentDescription = item.carGroup?.displayTitle(),
        modifier = modifier.width(140.dp).height(90.dp),
    )
}

/** The car's name ("or similar" title) and its primary features. */
@Composable
fun CarNamesAndFeatures(item: CarGroupDetailed, modifier: Modifier) {
    Column(modifier) {
        Text(item.carGroup?.displayTitle().orEmpty(), color = AppColors.primaryText, style = LocalTypography.current.heading)
        val features = item.carGroup?.features.orEmpty().filter { it.primary }
        if (features.isNotEmpty()) {
            Text(features.joinToString(" · ") { it.value.localized() }, color = AppColors.secondaryText, style = LocalTypography.current.body)
        }
    }
}

/** The online promotion the car's price includes (shown only for cars with one). */
@Composable
fun CarOffers(item: CarGroupDetailed, modifier: Modifier) {
    val promo = item.defaultPromo(PromotionType.ONLINE)?.promotionSummary ?: return
    Text(promo.rateName ?: promo.code, modifier, color = AppColors.textPrimary, style = LocalTypography.current.body)
}

/** The price per day (with the price before the promotion struck through) and the select button. */
@Composable
fun CarPriceAndAction(
    item: CarGroupDetailed,
    modifier: Modifier,
    getPrice: (CarGroupDetailed, Boolean) -> String,
    getDiscountPercentage: (CarGroupDetailed) -> String,
    onClickSelect: () -> Unit,
) {
    Row(modifier.fillMaxWidth().padding(end = Dimens.spacingDefault), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            if (item.defaultPromo(PromotionType.ONLINE) != null) {
                Text(getPrice(item, false), color = AppColors.secondaryText, textDecoration = TextDecoration.LineThrough)
                Text(getDiscountPercentage(item), color = AppColors.textPrimary, style = LocalTypography.current.body)
            }
            Text(getPrice(item, true), color = AppColors.primaryText, style = LocalTypography.current.heading)
        }
        Button(onClick = onClickSelect, enabled = item.available, modifier = Modifier.semantics { testTag = "select_car_${item.carGroup?.id}" }) {
            Text(stringResource(R.string.select))
        }
    }
}

/** A card-sized grey block the loading list shimmers. */
@Composable
fun CarGroupItemShimmer() {
    Box(Modifier.fillMaxWidth().height(178.dp).background(WASPSIdea1, RoundedCornerShape(8)))
}

/** The campaign's logo on its loyalty programme's colour, leading a campaign banner. */
@Composable
fun CampaignIcon(campaign: Campaign, campaignItem: AvailableCampaign) {
    Image(
        painterResource(campaign.image), null,
        Modifier.background(campaignItem.clientConfig.heroBg, RoundedCornerShape(8)).size(Dimens.bannerImageSize).padding(4.dp),
    )
}

/** The class filter row while the listing loads. */
@Composable
fun CarClassFilterStrip(modifier: Modifier) {
    CarClassesFilterListLoading(modifier)
}
