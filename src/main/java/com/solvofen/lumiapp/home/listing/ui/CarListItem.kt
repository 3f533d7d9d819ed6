/*
 * Renders one car card: an elevated surface holding a ConstraintLayout whose constraints come from
 * CarItemConstraints. Each child is tagged with the layoutId that the constraint set expects.
 * hasPromo is evaluated for this item and passed into the constraints. getPrice,
 * getDiscountPercentage and onClickSelect are handed only to the price section.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import app.ui.components.ElevatedSurface

@Composable
fun CarListItem(
    item: CarGroupDetailed,
    modifier: Modifier,
    hasPromo: (CarGroupDetailed) -> Boolean,
    getPrice: (CarGroupDetailed, Boolean) -> String,
    getDiscountPercentage: (CarGroupDetailed) -> String,
    onClickSelect: () -> Unit,
    isSelected: Boolean = false,
) {
    // A null differentYearModels becomes an empty list, so CarImages always receives a list.
    val yearModels = item.differentYearModels ?: emptyList()
    // A new ConstraintSet is built from the current isSelected and promo result each time this
    // content recomposes.
    ElevatedSurface(modifier = modifier, content = {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            constraintSet = ConstraintSet(CarItemConstraints(isSelected, hasPromo(item)))
        ) {
            CarTagsSection(item = item, modifier = Modifier.layoutId("tags_row"))
            CarImages(
                item = item,
                modifier = Modifier.layoutId("image_car"),
                yearModels = yearModels
            )
            CarNamesAndFeatures(
                item = item,
                modifier = Modifier.layoutId("names_row"))
            // CarOffers is always composed; whether it shows is decided by the constraint set's
            // visibility for "offers_row".
            CarOffers(
                item = item,
                modifier = Modifier.layoutId("offers_row")
            )
            CarPriceAndAction(
                item = item,
                modifier = Modifier.layoutId("price_row"),
                getPrice = getPrice,
                getDiscountPercentage = getDiscountPercentage,
                onClickSelect = onClickSelect
            )
            // The spacer has no size of its own; the constraint set gives it full width and
            // spacingDefault height.
            Spacer(modifier = Modifier
                .layoutId("spacer_bottom")
            )
        }
    })
}
