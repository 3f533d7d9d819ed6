/*
 * Renders the extension payment summary screen from several view-model flows: a shimmering
 * skeleton while the summary is loading or empty, nothing for a failure, and on success a
 * scrollable summary list above a fixed bottom bar. ExtensionSummaryScreen collects the flows and
 * hands plain values and view-model callbacks to ExtensionSummaryContent. That function builds the
 * list body through another ExtensionSummaryContent overload and places TotalAmountAndPayButton
 * beneath it. The zero-payment flag is read once from the payment options and drives both hiding
 * the payment options and hiding the total.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import app.ui.components.WidthSpacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import state.ExtensionSummaryState as ExtensionSummary
import app.payment.SelectionState
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.component.borderTop
import effects.shimmerEffect as loadingPlaceholder
import com.solvofen.lumiapp.designsystem.foundation.Dimens

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.booking.ui.payment.ButtonState

@Suppress("LongMethod")
@Composable
fun ExtensionSummaryScreen(viewModel: ExtensionSummaryViewModel) {
    // Each collectAsState subscribes while this composable is in the composition, so a new
    // emission from any of these five flows recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val selectionState by viewModel.cardState.collectAsState()
    val isLoading by viewModel.loading.collectAsState()
    val buttonState by viewModel.buttonState.collectAsState()
    // The mediator supplies the CVV input composable, which is passed down as the header slot of
    // the payment section.
    val mediator by viewModel.mediatorFlow.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Binding to currentState is needed because a delegated property cannot be smart cast, and
        // the Success branch reads data.
        when (val currentState = state) {
            // Loading and Empty share the skeleton, while Failure leaves the column blank.
            UiResult.Loading, UiResult.Empty -> {
                SkeletonSummary(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Dimens.contentPadding)
                        .loadingPlaceholder()
                )
            }

            is UiResult.Failure -> {}
            is UiResult.Success -> {
                // Inside run, this is the loaded summary, which is passed on as extensionSummary.
                currentState.data.run {
                    // ExtensionSummaryContent extends ColumnScope, so it must be called inside
                    // this Column for its weight modifier to apply.
                    ExtensionSummaryContent(
                        inputField = {
                            mediator.CVVComponent()
                        },
                        selectionState = selectionState,
                        buttonState = buttonState,
                        extensionSummary = this,
                        onClickEdit = viewModel::onClickEdit,
                        onClickChevron = viewModel::onClickSummary,
                        onSelectCard = viewModel::onSelectSavedCard,
                        onClickAddCard = viewModel::onClickAddCard,
                        onSelectAddCard = viewModel::onSelectAddCard,
                        isLoading = isLoading,
                        onClickPay = viewModel::onClickPayNow
                    )
                }
            }
        }
    }
}

@Suppress("LongMethod", "LongParameterList")
@Composable
fun ColumnScope.ExtensionSummaryContent(
    inputField: @Composable () -> Unit,
    selectionState: SelectionState,
    buttonState: ButtonState,
    extensionSummary: ExtensionSummary,
    onClickEdit: () -> Unit,
    onClickChevron: (Boolean) -> Unit,
    onSelectCard: (Card) -> Unit,
    onClickAddCard: () -> Unit,
    onSelectAddCard: () -> Unit,
    isLoading: Boolean,
    onClickPay: () -> Unit,
) {
    val paymentOptionsState = extensionSummary.paymentOptions
    // With zeroPayment true, the payment options are hidden in the list, and the bottom bar drops
    // the total so that it shows only the button.
    val zeroPayment = paymentOptionsState.zeroPayment
    // weight(1f) gives the list only the height left after the bottom bar is measured, which keeps
    // the pay bar pinned below the scrolling content. The content lambda comes from the builder
    // overload, with the add-card handlers mapped to its primary and secondary actions.
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        content = ExtensionSummaryContent(
            hidePaymentOptions = zeroPayment,
            state = extensionSummary,
            onExtendClick = onClickEdit,
            onBreakdownToggle = onClickChevron,
            paymentState = paymentOptionsState,
            paymentHeader = inputField,
            paymentCallbacks = selectionState,
            onCardSelected = onSelectCard,
            onPrimaryAction = onSelectAddCard,
            onSecondaryAction = onClickAddCard
        )
    )
    // The due amount is passed through toString with no further formatting here.
    TotalAmountAndPayButton(
        zeroPayment = zeroPayment,
        isLoading = isLoading,
        totalAmount = extensionSummary.breakdown.dueAmount.toString(),
        buttonState = buttonState,
        onClickPay = onClickPay,
        modifier = Modifier.borderTop(color = AppColors.borderColor, width = Dimens.borderWidth).fillMaxWidth().wrapContentHeight()
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.itemSpacing)
    )
}

/**
 * The caller's modifier supplies the top border, padding and width, so this Row only arranges its
 * children.
 */
@Composable
fun TotalAmountAndPayButton(
    zeroPayment: Boolean,
    isLoading: Boolean,
    totalAmount: String,
    buttonState: ButtonState,
    onClickPay: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The total is only shown when there is something to pay
        if (!zeroPayment) {
            // The label and the amount are stacked vertically to the left of the button.
            Column {
                Text(
                    text = stringResource(id = com.solvofen.lumiapp.R.string.total_amount),
                    color = AppColors.labelColor,
                    style = LocalAppTypography.current.labelSmall,
                )
                Text(
                    text = totalAmount,
                    color = AppColors.amountColor,
                    style = LocalAppTypography.current.heading2
                )
            }
            // The gap is added only together with the total, so with zero payment the button
            // starts at the row's edge.
            WidthSpacer(Dimens.amountSpacing)
        }
        // weight(1f) lets the button take whatever width the total leaves, or the full row when
        // the total is hidden. Its label and enabled flag come from buttonState, and its spinner
        // comes from isLoading.
        DsButton(
            modifier = Modifier.weight(1f),
            text = buttonState.text,
            onClick = onClickPay,
            enabled = buttonState.enabled,
            loading = isLoading
        )
    }
}
