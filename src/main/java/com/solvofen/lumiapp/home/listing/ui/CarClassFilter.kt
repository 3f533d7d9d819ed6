/*
 * Renders a horizontal, scrollable row of car-class chips on a white background, plus a
 * placeholder row for the loading state. The caller owns selection: isSelected sets each chip's
 * enabled flag and onClickCarClass reports taps, so the row keeps no state of its own. The loading
 * variant uses the same background, padding and spacing as the real row.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.solvofen.lumiapp.data.models.CarClass
import app.ui.components.ChipButton
import com.solvofen.lumiapp.designsystem.component.shimmer.shimmer
import com.solvofen.lumiapp.designsystem.foundation.Dimens

@Composable
fun CarClassesFilterList(
    items: List<CarClass>,
    onClickCarClass: (CarClass) -> Unit,
    onClickAllFilters: () -> Unit,
    isSelected: (CarClass) -> Boolean,
    modifier: Modifier,
) {
    LazyRow(
        modifier = modifier
            .background(Color.White)
            .padding(bottom = Dimens.contentPadding),
        contentPadding = PaddingValues(horizontal = Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // The enabled flag carries the selection state from isSelected, and the chip's text comes
        // from the localized name.
        items(items) { it ->
            ChipButton(
                enabled = isSelected(it),
                onClick = { onClickCarClass(it) },
                text = it.name.localized(),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The tag is built from name.en rather than the localized text, so it does not
                    // vary with the display language.
                    testTag = "filter_car_class_${it.name.en}"
                },
            )
        }
    }
}

/**
 * Loading state of [CarClassesFilterList]: the same row layout with a shimmer effect.
 */
@Composable
fun CarClassesFilterListLoading(
    modifier: Modifier,
) {
    // The shimmer modifier is applied to the whole row, after the background and padding.
    LazyRow(
        modifier = modifier
            .background(Color.White)
            .padding(bottom = Dimens.contentPadding)
            .shimmer(),
        contentPadding = PaddingValues(horizontal = Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // A single disabled chip with empty text and a no-op click acts as the shimmer
        // placeholder.
        item {
            ChipButton(
                enabled = false,
                onClick = {},
                text = "",
                modifier = Modifier,
            )
        }
    }
}
