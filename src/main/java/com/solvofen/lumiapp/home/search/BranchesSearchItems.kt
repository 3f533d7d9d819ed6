package com.solvofen.lumiapp.home.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/** Whether the group's branches deliver the car (the grouping's carDelivery). */
val ExpandableCityBranches.isCarDelivery: Boolean
    get() = carDelivery

/**
 * One city of the branch search's results: the city name over its branches, always open.
 */
@Composable
fun BranchesSearchItem(
    group: ExpandableCityBranches,
    index: Int,
    carDeliveryInterval: Long,
    showDeliveryTag: Boolean,
    nearMeEnabled: Boolean,
    onBranchClick: (Branch) -> Unit
) {
    CityHeader(
        isCarDeliveryInterval = carDeliveryInterval,
        i = index,
        item = group,
        isShowDeliveryTag = showDeliveryTag,
        showNearMe = nearMeEnabled,
        modifier = Modifier.padding(Dimens.horizontalPadding),
        onBranchClick = onBranchClick
    )
}

/**
 * One city of the recent searches, shown like a search result.
 */
@Composable
fun RecentSearchEntry(
    group: ExpandableCityBranches,
    index: Int,
    carDeliveryInterval: Long,
    showDeliveryTag: Boolean,
    nearMeEnabled: Boolean,
    onBranchClick: (Branch) -> Unit
) {
    BranchesSearchItem(group, index, carDeliveryInterval, showDeliveryTag, nearMeEnabled, onBranchClick)
}
