/*
 * Draws the body of the drop-off charges bottom sheet from the view model's UI state.
 * BranchDropOffChargesSheet chooses a view for each state: a shimmering skeleton while the state
 * is empty or loading, nothing on failure, and DropOffSheet once data has loaded. DropOffSheet
 * takes its image, title, description and button label from the DropOffCategory of the loaded
 * drop-off. Its two callbacks send the events that the fragment's handleAction matches.
 * ShimmerPlaceholder follows DropOffSheet's layout block by block, so the skeleton and the real
 * content take up similar space.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.BranchDropOff
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import dimens.horizontalPadding
import dimens.placeholderLarge
import dimens.placeholderMedium
import dimens.placeholderXLarge
import dimens.spacingLarge
import dimens.spacingMedium
import dimens.spacingSmall
import dimens.spacingXLarge
import com.solvofen.lumiapp.designsystem.component.shimmer.shimmer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import com.solvofen.lumiapp.designsystem.foundation.LocalAppShapes

@Composable
fun ColumnScope.BranchDropOffChargesSheet(viewModel: DropOffViewModel) {
    // collectAsState recomposes this function each time uiState emits, so the when below runs
    // again on every state change.
    val cleanState = viewModel.uiState.collectAsState().value
    when(cleanState) {
        UiResult.Empty, UiResult.Loading -> {
            ShimmerPlaceholder(
                modifier = Modifier.fillMaxWidth().shimmer()
            )
        }
        is UiResult.Failure -> {}
        is UiResult.Success -> {
            val off = cleanState.data
            // Keyed on viewModel, these lambdas are created once and reused across recompositions,
            // so DropOffSheet keeps getting the same callback instances unless the view model
            // changes.
            val onClickConfirm = remember(viewModel) {
                {
                    viewModel.sendAction(ConfirmDropOff)
                }
            }
            val onClickChooseDifferentLocation = remember(viewModel) {
                {
                    viewModel.sendAction(ChooseDifferentLocation)
                }
            }
            DropOffSheet(
                data = off,
                onClickConfirm = onClickConfirm,
                onClickChooseDifferentLocation = onClickChooseDifferentLocation
            )
        }
    }
}

@Composable
fun ColumnScope.DropOffSheet(
    data: BranchDropOff,
    onClickConfirm: () -> Unit,
    onClickChooseDifferentLocation: () -> Unit
) {
    // align is only available inside ColumnScope, so every element below shares this one centring
    // modifier; with no keys, remember keeps the first instance for the life of the composition.
    val modifier: Modifier = remember {
        Modifier.align(Alignment.CenterHorizontally)
    }
    // The illustration is 42% of the column width, and its height is that width divided by 1.21;
    // in a 360dp column it is about 151dp wide and 125dp tall.
    Image(
        painter = painterResource(data.dropOff.category.illustration),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth(.42f)
            .aspectRatio(1.21f)
    )
    HeightSpacer(spacingLarge)
    // Each category builds its own title: the fee categories format charge and currency into the
    // text, while INTRA_CITY ignores both.
    Text(
        text = data.dropOff.category.getTitle(data.dropOff.charge, data.dropOff.currency),
        modifier = modifier,
        color = AppColors.textPrimary,
        style = LocalAppTypography.current.heading2,
        textAlign = TextAlign.Center
    )
    HeightSpacer(spacingMedium)
    Text(
        text = stringResource(data.dropOff.category.description),
        modifier = modifier,
        color = AppColors.textSecondary,
        style = LocalAppTypography.current.body,
        textAlign = TextAlign.Center
    )
    HeightSpacer(spacingXLarge)
    DsButton(
        text = stringResource(data.dropOff.category.confirmationText),
        onClick = onClickConfirm,
        modifier = modifier.fillMaxWidth()
    )
    // Free intra-city drop-offs offer no alternative location choice
    if (data.dropOff.category != DropOffCategory.INTRA_CITY) {
        HeightSpacer(spacingSmall)
        // wrapContentWidth shrinks the link to the width of its text, and because clickable comes
        // before padding, the padded band around the text is also part of the tap area.
        Text(
            text = stringResource(id = R.string.choose_different_drop_off_location),
            modifier = modifier
                .wrapContentWidth()
                .clickable(onClick = onClickChooseDifferentLocation)
                .padding(horizontalPadding),
            color = AppColors.link,
            style = LocalAppTypography.current.button,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier
) {
    // The caller passes in the shimmer modifier, so the effect covers this whole column rather
    // than each box separately.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the same 42% width and 1.21 ratio as the real illustration, so the skeleton and the
        // image take the same space.
        Box(
            modifier = Modifier
                .fillMaxWidth(.42f)
                .aspectRatio(1.21f)
                .background(skeletonColor, LocalAppShapes.current.medium)
        )
        HeightSpacer(spacingLarge)
        // Stands in for the title at 74% width; the two 90% boxes below stand in for the
        // description, and the full-width placeholderXLarge box stands in for the confirm button.
        Box(
            modifier = Modifier
                .height(placeholderLarge)
                .fillMaxWidth(.74f)
                .background(skeletonColor, LocalAppShapes.current.small)
        )
        HeightSpacer(spacingMedium)
        Box(
            modifier = Modifier
                .height(placeholderMedium)
                .fillMaxWidth(.9f)
                .background(skeletonColor, LocalAppShapes.current.small)
        )
        HeightSpacer(spacingSmall)
        Box(
            modifier = Modifier
                .height(placeholderMedium)
                .fillMaxWidth(.9f)
                .background(skeletonColor, LocalAppShapes.current.small)
        )
        HeightSpacer(spacingXLarge)
        Box(
            modifier = Modifier
                .height(placeholderXLarge)
                .fillMaxWidth()
                .background(skeletonColor, LocalAppShapes.current.small)
        )
        HeightSpacer(horizontalPadding)
    }
}
