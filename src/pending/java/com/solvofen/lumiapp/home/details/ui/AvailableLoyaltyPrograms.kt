/*
 * Shows the loyalty programs block on the car details screen. It reads the card list and the
 * loading flag from the view model as Compose state and hands them, with localized headings, to
 * the shared list composable.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.component.LargeColumnDivider
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.home.common.AvailableLoyaltyPrograms

@Composable
fun AvailableLoyaltyPrograms(viewModel: CarDetailsViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Shows an empty list until the flow first emits.
        val list = viewModel.loyaltyCardList.collectAsState(emptyList())
        // No initial value is given, so this property must be a StateFlow.
        val isLoading = viewModel.isLoyaltyCardLoading.collectAsState()
        LargeColumnDivider()
        AvailableLoyaltyPrograms(
            isLoading.value, list.value, viewModel::onClickLoyaltyCardInfo,
            stringResource(R.string.available_loyalty_cards), stringResource(R.string.disclaimers)
        )
        ColumnSpacer(height = AppDimens.spacingLarge)
    }
}
