/*
 * Draws a branch-picking screen in Jetpack Compose. It shows a search chip, then one lazy list
 * holding an optional near-me button, the search-result cities with their branches always shown,
 * and a list of cities that open and close. BranchesScreen keeps no state of its own: the caller
 * passes in the results and the expanded city id, and gets clicks back through callbacks. Every
 * city's branches go through BranchList. For a city flagged isCarDelivery, BranchList draws a
 * BranchCard for each branch, and otherwise a BranchItem. Both branch views hide the soft keyboard
 * before they pass the chosen branch up.
 */
@file:JvmName("BranchesScreenKt")

package com.solvofen.lumiapp.home.search

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.LoadingIndicator
import com.solvofen.lumiapp.common.compose.RowExpansionState
import com.solvofen.lumiapp.common.compose.TextChip
import com.solvofen.lumiapp.common.compose.pluralString
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.common.utils.NumberFormats
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.City
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

import java.util.Locale

/**
 * Draws one branch as a clickable row: a type icon, then a column with the name, a distance line
 * and two opening-time texts. The item emits a Spacer before its Row, so the gap lands in
 * whichever parent layout calls it.
 */
@Composable
fun BranchItem(
    branch: Branch,
    isPickSelected: Boolean,
    onBranchClick: (Branch) -> Unit
) {
    Spacer(modifier = Modifier.height(20.dp))
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(modifier = Modifier
        .clickable {
            // The keyboard controller may be null, so hiding is skipped when there is none; the
            // branch is still reported after that.
            keyboardController?.hide()
            onBranchClick(branch)
        }
        .padding(start = 30.dp)) {
        Icon(
            painter = painterResource(id = branch.type.iconRes), contentDescription = null, tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(14.dp))
        Column {
            // A null distance counts as 0. The truncated Int picks the plural form and the Double
            // is printed with one decimal. For example, 1.6 gives quantity 1, while the text comes
            // from NumberFormats.oneDecimalFormat applied to 1.6.
            val intDis = branch.distance?.toInt() ?: 0
            val doubleDis = branch.distance ?: 0.0
            // isPickSelected chooses between the "from" wording and the plain delivery-km plural
            // resource. The format argument is the same in both cases.
            val startWithKm = pluralString(
                if (isPickSelected) R.plurals.branch_item_delivery_km_from else R.plurals.branch_item_delivery_km,
                intDis,
                NumberFormats.oneDecimalFormat.format(doubleDis)
            )
            Text(text = branch.name.localized(), color = AppColors.textPrimary, style = LocalAppTypography.current.heading5)
            Text(text = startWithKm, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
            // formattedOpeningTimes returns a pair. The two parts share the row in equal-weight
            // halves, and the second half is end-aligned with 16dp end padding.
            val (startOF, endOFW) = branch.formattedOpeningTimes(LocalContext.current)
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = startOF,
                    modifier = Modifier.weight(1f),
                    color = AppColors.textSecondary,
                    lineHeight = 18.sp,
                    style = LocalAppTypography.current.labelSmall
                )
                Text(
                    text = endOFW, modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp), color = AppColors.textSecondary, textAlign = TextAlign.End,
                    lineHeight = 18.sp, style = LocalAppTypography.current.labelSmall
                )
            }
        }
    }
}


/**
 * Takes two result streams and the id of the city that is currently open. It turns them into one
 * LazyColumn, and every interaction goes out through the callbacks.
 */
@Composable
fun BranchesScreen(
    nearMeEnabled: Boolean,
    searchResultBranches: UiResult<List<ExpandableCityBranches>>,
    citiesBranches: UiResult<List<ExpandableCityBranches>>,
    expandedCityId: Int?,
    showDeliveryTag: Boolean,
    carDeliveryInterval: Long,
    onSearchClick: () -> Unit,
    onClickFindBranchesNearMe: () -> Unit,
    onCityExpandClick: (City) -> Unit,
    onBranchClick: (Branch) -> Unit
) {
    Column {
        TextChip(stringResource(R.string.need_branch), onSearchClick)
        // If either result is a failure, the whole list is replaced by the loading indicator. The
        // search chip above it stays visible.
        if (searchResultBranches.isFailure() || citiesBranches.isFailure()) LoadingIndicator() else
            LazyColumn(modifier = Modifier
                .semantics { testTag = "branches_list" }
                .fillMaxSize()) {
                // The near-me button is the first list item, and it is added only while
                // nearMeEnabled is true.
                if (nearMeEnabled) {
                    item {
                        ActionButton(
                            modifier = Modifier
                                .semantics { testTag = "find_branches_near_me" }
                                .padding(Dimens.horizontalPadding),
                            onClick = onClickFindBranchesNearMe
                        )
                    }
                }
                // Any result that is not UiResult.Success turns into an empty list, so that
                // section adds no items.
                val searchResult = (searchResultBranches as? UiResult.Success)?.data.orEmpty()
                // Each search-result city is shown as a CityHeader with all its branches visible.
                // Its test tag is built from the city code.
                itemsIndexed(searchResult) { index, item ->
                    CityHeader(
                        isCarDeliveryInterval = carDeliveryInterval,
                        i = index,
                        item = item,
                        isShowDeliveryTag = showDeliveryTag,
                        showNearMe = nearMeEnabled,
                        modifier = Modifier
                            .semantics { testTag = "city_${item.city.code}" }
                            .padding(Dimens.horizontalPadding),
                        onBranchClick = onBranchClick
                    )
                }
                val citiesBranchesResult = (citiesBranches as? UiResult.Success)?.data.orEmpty()
                // A null expandedCityId leaves every city closed. Otherwise, each city whose id
                // matches it is drawn open.
                itemsIndexed(citiesBranchesResult) { index, item ->
                    val expanded = expandedCityId != null && item.city.id == expandedCityId
                    // Only the final city gets a closing divider, because each city item draws
                    // just a divider above itself.
                    val isLastCity = index == citiesBranchesResult.lastIndex
                    CityExpandableItem(
                        isCarDeliveryInterval = carDeliveryInterval,
                        city = item,
                        isShowDeliveryTag = showDeliveryTag,
                        showNearMe = nearMeEnabled,
                        isLastCity = isLastCity,
                        expanded = expanded,
                        onExpandClick = onCityExpandClick,
                        onBranchClick = onBranchClick
                    )
                }
            }
    }

}


/**
 * Picks the branch view for a whole city. Car-delivery cities use BranchCard and get doneWidgedId
 * and the interval. Other cities use BranchItem, with isShowDeliveryTag passed in as its
 * isPickSelected flag.
 */
@Composable
private fun BranchList(
    city: ExpandableCityBranches, isShowDeliveryTag: Boolean, doneWidgedId: Boolean, isCarDeliveryInterval: Long, onBranchClick: (Branch) -> Unit
) {

    if (city.isCarDelivery) city.branches.forEach { branch ->
    BranchCard(branch, doneWidgedId, isCarDeliveryInterval, onBranchClick) } else city.branches.forEach { branch ->
    BranchItem(branch, isShowDeliveryTag, onBranchClick)
}

}

/**
 * Draws a bordered card with the branch's city name, a delivery-interval line, opening times, a
 * divider and a select button. Only the button reports the branch; the card itself has no click
 * handler.
 */
@Composable
fun BranchCard(
    branch: Branch, isFromBranchesScreen: Boolean, isCarDeliveryInterval: Long, onBranchClick: (Branch) -> Unit
) {
    Spacer(modifier = Modifier.height(20.dp))
    val keyboardController = LocalSoftwareKeyboardController.current
    // The card gets 16dp of horizontal inset when isFromBranchesScreen is true. The expandable
    // city list passes true, and CityHeader passes false, which gives 0dp.
    val start = if (isFromBranchesScreen) 16.dp else 0.dp

    Card(
        modifier = Modifier
            .semantics { testTag = "branch_card_${branch.code}" }
            .padding(horizontal = start)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppColors.border)
    ) {
        Row(
            modifier = Modifier
                .background(AppColors.surface, RectangleShape)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_branch_selection), contentDescription = null,
                tint = Color.Unspecified
            )
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)) {
                val cityName = branch.city?.name?.localized()
                Text(
                    text = "$cityName ${stringResource(R.string.city_suffix)}",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The Long interval is passed straight as the format argument of the
                // car_delivery_interval string resource.
                Text(
                    text = stringResource(R.string.car_delivery_interval, isCarDeliveryInterval),
                    fontSize = 12.sp
                )
                // The opening times are laid out the same way as in BranchItem, but with a fixed
                // 13sp font instead of the typography style.
                val (startOF, endOFW) = branch.formattedOpeningTimes(LocalContext.current)
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = startOF,
                        modifier = Modifier.weight(1f),
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                    Text(
                        text = endOFW,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        textAlign = TextAlign.End,
                        lineHeight = 18.sp
                    )
                }
                Divider(
                    modifier = Modifier.padding(top = 16.dp, end = 16.dp),
                    color = AppColors.border, thickness = 1.dp
                )
                // Hides the keyboard, if a controller exists, before reporting the branch. This
                // matches the row click in BranchItem.
                Button(
                    onClick = {
                        keyboardController?.hide()
                        onBranchClick(branch)
                    },
                    contentPadding = PaddingValues(
                        start = 0.dp,
                        top = ButtonDefaults.ContentPadding.calculateTopPadding(),
                        end = 8.dp,
                        bottom = ButtonDefaults.ContentPadding.calculateBottomPadding()
                    )
                ) {
                    Text(text = stringResource(R.string.select_branch))
                }
            }
        }
    }
}

/**
 * Shows a search-result city with a heading and its full branch list. It has no expand state and
 * no click on the heading.
 */
@Composable
fun CityHeader(
    isCarDeliveryInterval: Long,
    i: Int,
    item: ExpandableCityBranches,
    isShowDeliveryTag: Boolean,
    showNearMe: Boolean,
    modifier: Modifier,
    onBranchClick: (Branch) -> Unit
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.city.name.localized(),
                color = AppColors.accent,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // Here the delivery tag depends on showNearMe. CityExpandableItem checks
            // isShowDeliveryTag instead.
            if (item.isCarDelivery && showNearMe) {
                DeliveryTag()
            }
        }
        // Passing false gives any BranchCard here no extra horizontal inset.
        BranchList(item, isShowDeliveryTag, false, isCarDeliveryInterval, onBranchClick)
    }
}

/**
 * Draws one city row that the caller can expand. The colour, the arrow angle and the visibility of
 * the branch list all follow the expanded flag.
 */
@Composable
private fun CityExpandableItem(
    isCarDeliveryInterval: Long,
    city: ExpandableCityBranches,
    isShowDeliveryTag: Boolean,
    showNearMe: Boolean,
    isLastCity: Boolean,
    expanded: Boolean,
    onExpandClick: (City) -> Unit,
    onBranchClick: (Branch) -> Unit
) {
    // Both animated values come from this single transition, so the colour and the arrow move
    // together whenever expanded changes.
    val transition = updateTransition(
        if (expanded) RowExpansionState.Expanded else RowExpansionState.Collapsed,
        label = "rowExpansionTransition"
    )
    val color by transition.animateColor { state ->
        if (state == RowExpansionState.Expanded) AppColors.expanded else AppColors.neutral
    }
    // The target angle depends on state and language. In a left-to-right language the arrow goes
    // from 0° closed to 90° open. When the default locale's language matches AppLang.AR.code it
    // goes from 180° to 270°.
    val rotation by transition.animateFloat { state ->
        val isRTL = Locale.getDefault().language == AppLang.AR.code
        if (state == RowExpansionState.Expanded) { if (isRTL) 270f else 90f } else { if (isRTL) 180f else 0f }
    }
        // Each city draws a divider above its row. Together with the last-city divider below, this
        // keeps a line between every pair of cities.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.surface, thickness = 1.dp
        )
    Column {
        // Clicking the row only reports the City. The row opens or closes once the caller passes a
        // new expandedCityId.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onExpandClick(city.city) }
                .background(color, RectangleShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = city.city.name.localized(),
                        color = AppColors.accent,
                        style = LocalAppTypography.current.heading5
                    )
                    if (city.isCarDelivery && isShowDeliveryTag) {
                        DeliveryTag()
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = pluralString(R.plurals.branch_locations, city.branches.size, city.branches.size.toString()),
                    color = AppColors.textSecondary,
                    fontSize = 14.sp
                )
            }

            // This mirror depends on the configuration's layout direction, not on the locale check
            // used for the rotation. The scale sits outside the rotate in the modifier chain.
            val context = LocalContext.current
            // Mirror the arrow for right-to-left layouts
            val arrowModifier =
                if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) Modifier.scale(-1f, 1f)
                else Modifier
            Icon(
                painter = painterResource(R.drawable.ic_arrow_expanded),
                contentDescription = null,
                tint = AppColors.textPrimary,
                modifier = arrowModifier.rotate(rotation)
            )
        }
        // AnimatedVisibility animates the branch list in and out instead of simply adding or
        // removing it.
        AnimatedVisibility(visible = expanded) {
            Column {
                // Here showNearMe becomes BranchList's delivery-tag flag, and true gives the cards
                // a 16dp inset.
                BranchList(city, showNearMe, true, isCarDeliveryInterval = isCarDeliveryInterval, onBranchClick = onBranchClick)
                Spacer(modifier = Modifier.height(14.dp))
            }
        }

        if (isLastCity) Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.surface, thickness = 1.dp
        )
    }
}

/**
 * Draws a small rounded label for car-delivery cities. The Spacer's 8dp start padding leaves a gap
 * after the city name in the parent Row.
 */
@Composable
private fun DeliveryTag() {
    Spacer(modifier = Modifier.padding(start = 8.dp))
    Text(
        text = stringResource(R.string.branches_car_delivery_tag),
        color = AppColors.neutral,
        fontSize = 12.sp,
        modifier = Modifier
            .background(AppColors.tagBackground, shape = RoundedCornerShape(12.dp))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
    )
}

/**
 * Draws the near-me button with asymmetric content padding. Its click is forwarded unchanged to
 * the caller.
 */
@Composable
private fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Text(text = "Pick up from near to my location")
    }
}
