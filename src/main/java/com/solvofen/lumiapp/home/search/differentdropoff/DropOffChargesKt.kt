/*
 * Lays out the drop-off charges as a heading, an intro text and three title/value rows for the
 * same city, the same region and another region, with dividers between the rows.
 * DropOffChargesScreen unwraps the view model's lazy charges and passes them to
 * DropOffChargesContent, which places every row with one shared modifier. These composables emit
 * several children straight into the caller's layout, so the caller's container decides how they
 * stack.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.HeightSpacer
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.DifferentDropOffCharges

/**
 * Puts a localized title above its value with an inner-spacing gap between them; the title uses
 * body typography and the value uses button typography.
 */
@Composable
private fun DropOffChargeRow(
    modifier: Modifier,
    @StringRes
    title: Int,
    value: String,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textBody,
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.innerSpacing)
        Text(
            text = value,
            modifier = Modifier,
            color = AppColors.textBody,
            style = LocalAppTypography.current.button,
        )
    }
}

@Composable
fun DropOffChargesContent(differentDropOffCharges: DifferentDropOffCharges) {
    Text(
        text = stringResource(R.string.vehicle_has_to_be_returned_to_any_of_our_branches),
        color = AppColors.textHeading,
        style = LocalAppTypography.current.heading3,
    )
    // This one spacing value is used twice: as the gap under the heading and as the vertical
    // padding of each charge row below.
    val space = Dimens.headingBottomSpacing
    HeightSpacer(space)
    Text(
        text = stringResource(R.string.the_pricing_for_each_destination_will_be_as_follows),
        color = AppColors.textBody,
        style = LocalAppTypography.current.body,
    )
    HeightSpacer(Dimens.sectionSpacing)
    // remember keeps a single Modifier across recompositions, and all three rows share it, so each
    // row is full width and padded vertically by headingBottomSpacing.
    val modifier = remember {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = space)
    }
    DropOffChargeRow(
        modifier = modifier,
        title = R.string.within_the_same_city_of_pickup,
        value = differentDropOffCharges.sameCity
    )
    Divider(color = AppColors.divider)
    DropOffChargeRow(
        modifier = modifier,
        title = R.string.within_the_same_region_of_pickup,
        value = differentDropOffCharges.sameRegion
    )
    Divider(color = AppColors.divider)
    DropOffChargeRow(
        modifier = modifier,
        title = R.string.in_another_region,
        value = differentDropOffCharges.anotherRegion
    )
}

@Composable
fun DropOffChargesScreen(viewModel: DropOffChargesViewModel) {
    // Delegating with by on a Lazy reads its value, so the first composition triggers the remote
    // settings read; Lazy is not Compose state, so this read never causes a recomposition.
    val differentDropOffCharges by viewModel.dropOffCharges
    DropOffChargesContent(differentDropOffCharges)
}
