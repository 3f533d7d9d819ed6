/*
 * Shows a sheet for picking a model year from the car listing's view model. ModelYearSheet draws a
 * heading above ModelYearsCarousel, which collects carClassListFlow as state and draws each car
 * group as a ModelYearCard inside a horizontal ModelYearsRow. The chosen card is kept as a list
 * index in saveable state, and the button passes the entry at that index to trackCarSelected. When
 * the list size changes, an out-of-range index goes back to zero, and an empty list dismisses the
 * sheet.
 */
package com.solvofen.lumiapp.home.listing.ui.modelselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.component.SelectableCard
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.StyledText
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import coil.compose.AsyncImage

/**
 * Draws one car group as a selectable card with its model year, image, prices and a per-day label;
 * promotion and price decisions come from the caller's functions, so the card keeps no state of
 * its own.
 */
@Composable
fun ModelYearCard(
    selected: Boolean,
    item: CarGroupDetailed,
    hasPromo: (CarGroupDetailed) -> Boolean,
    getPrice: (CarGroupDetailed, Boolean) -> String?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    SelectableCard(selected, onClick = onClick, modifier = modifier) {

        HeightSpacer(Dimens.spacerSmall)

        Text(
            text = item.carGroup?.modelYear.orEmpty(),
            style = LocalAppTypography.current.labelSmall
        )

        HeightSpacer(Dimens.spacerSmall)
        // The height is fixed at 66dp and the 1.7 ratio sets the width to about 112dp, which Crop
        // fills; the same drawable serves as both placeholder and error image.
        AsyncImage(
            item.carGroup?.thumbnailOrFirstImage(),
            contentDescription = item.carGroup?.displayTitle() + " - " + (item.carGroup?.modelYear
                ?: ""),
            modifier = Modifier
                .height(66.dp)
                .aspectRatio(1.7f, true),
            placeholder = painterResource(R.drawable.tesla),
            error = painterResource(R.drawable.tesla),
            contentScale = ContentScale.Crop
        )

        HeightSpacer(Dimens.spacerSmall)

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Regular price, struck through, when a promotion applies
            if (hasPromo(item)) {
                // getPrice is called with false for the struck-through price and with true for the
                // main price below; a null result is drawn as empty text.
                StyledText(
                    getPrice(item, false).orEmpty(),
                    modifier = Modifier,
                    color = AppColors.V3_GECKO_HEX,
                    textDecoration = TextDecoration.LineThrough,
                    style = LocalAppTypography.current.labelSmall
                )
                WidthSpacer(Dimens.spacerMedium)
            }

            StyledText(
                getPrice(item, true).orEmpty(),
                style = LocalAppTypography.current.button,
            )
        }

        Text(
            text = stringResource(R.string.h_perDay),
            style = LocalAppTypography.current.labelSmall,
            color = AppColors.C_SHARK_HEX
        )
        HeightSpacer(Dimens.spacerSmall)
    }
}

@Composable
fun ModelYearSheet(viewModel: CarListingViewModel, dismiss: () -> Unit) {

    // The column adds only vertical padding, because the heading and button add their own
    // horizontal screen padding and the carousel adds it through contentPadding.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.SCREEN_PAD)) {
        Text(
            stringResource(R.string.h_selectModelYear),
            modifier = Modifier.padding(horizontal = Dimens.SCREEN_PAD),
            style = LocalAppTypography.current.heading3
        )

        HeightSpacer(Dimens.spacerLarge)

        ModelYearsCarousel(viewModel, dismiss)

        HeightSpacer(Dimens.SCREEN_PAD)
    }
}

@Composable
fun ModelYearsCarousel(viewModel: CarListingViewModel, dismiss: () -> Unit) {

    val allYearModels by viewModel.carClassListFlow.collectAsState()
    // A position in the current list is saved, not the car group, so after a reorder of the same
    // size the highlight stays on the position rather than on the car.
    var selectedModelIndex by rememberSaveable { mutableStateOf(0) }

    ModelYearsRow(Modifier.fillMaxWidth()) {
        // Each card is 48% of the row's visible width, so about two cards show at once with the
        // small spacing between them.
        itemsIndexed(items = allYearModels) { index, item ->
            ModelYearCard(
                index == selectedModelIndex, item,
                viewModel::hasPromotion, viewModel::formatPromoPrice,
                modifier = Modifier
                    .fillParentMaxWidth(0.48f),
                onClick = { selectedModelIndex = index }
            )
        }
    }

    HeightSpacer(Dimens.spacerLarge)

    DsButton(
        stringResource(R.string.select).lowercase().capitalize(Locale.current),
        onClick = {
            viewModel.trackCarSelected(allYearModels[selectedModelIndex])
        },
        modifier = Modifier
            .padding(horizontal = Dimens.SCREEN_PAD)
            .fillMaxWidth()
    )

    // Close the sheet once there is nothing left to choose from
    LaunchedEffect(allYearModels.size) {
        // The effect runs again only when the size changes. With index 3 and a list cut to 2 items
        // (lastIndex 1), the first card becomes selected again; an empty list has lastIndex -1, so
        // the index becomes 0 before dismiss is called.
        if (selectedModelIndex > allYearModels.lastIndex) selectedModelIndex = 0
        if (allYearModels.isEmpty())
            dismiss.invoke()
    }
}

@Composable
fun ModelYearsRow(
    modifier: Modifier,
    content: LazyListScope.() -> Unit
) {
    // contentPadding puts screen padding only at the ends of the scrolling content, so the first
    // card lines up with the heading while scrolled cards can reach the edges.
    LazyRow(
        contentPadding = PaddingValues(horizontal = Dimens.SCREEN_PAD),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacerSmall),
        modifier = modifier,
        content = content
    )
}
