/*
 * Emits the details screen's lazy list rows in a fixed order: car brief, discount actions,
 * insurance, add-ons, benefits, loyalty, then trailing spacers. Every callback and piece of state
 * is captured at construction and forwarded unchanged to the row composables. Invoking the object
 * on a LazyListScope does only this work. Only the first two rows carry keys, so the rest are
 * identified by their position in the list.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solvofen.lumiapp.common.exts.itemSpacer
import com.solvofen.lumiapp.common.exts.itemSpacerDefault
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.home.details.AppliedDiscountState
import content.ComposableContent
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import java.util.HashSet

class CarDetailsListContent(
    val carBriefResult: UiResult,
    val isLoading: Boolean,
    val onCarBriefClick: () -> Unit,
    val onDiscountsClick: () -> Unit,
    val isDiscountsVisible: Boolean,
    val detailsState: AppliedDiscountState,
    val insurance: Insurance,
    val insuranceResult: UiResult,
    val onInsuranceClick : (Insurance) -> Unit,
    val selectedItems : HashSet<Any?>,
    val isExpanded: Boolean,
    val reviewsResult: UiResult,
    val reviewsContent: (Any?, Any?) -> Unit,
    val footerContent: (Any?, Any?) -> Unit,
    val onFooterClick: () -> Unit,
    val onItemClick : (Any?) -> Unit,
    val hasMore: Boolean,
    val items : List<Any?>,
    val extras: ComposableContent
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        p1.apply {
            // A stable key lets this row keep its composition state across rebuilds of the list.
            item(key = "carBrief") {
                CarDetailsContentItem(
                    carBriefResult = carBriefResult,
                    isLoading = isLoading,
                    onCarBriefClick = onCarBriefClick
                )
            }
            item(key = "discounts") {
                ActionsItem(
                    onDiscountsClick,
                    isDiscountsVisible,
                    detailsState
                )
            }
            // From here on, rows have no key, so inserting a row above them shifts their identity
            // and any state remembered inside them.
            item {
                InsuranceItem(insurance, insuranceResult, onInsuranceClick)
            }

            item {
                // The add-ons row receives the selection set and the expanded flag as they stand,
                // so it reflects them only when a new instance is built.
                AddOnsItem(
                    selectedItems,
                    isExpanded,
                    reviewsResult,
                    reviewsContent,
                    footerContent
                )
            }
            item {
                BenefitsItem(onFooterClick, onItemClick)
            }
            item {
                LoyaltyItem(hasMore, items, extras)
            }
            // Two default spacers followed by one of defaultSpacing leave room below the loyalty
            // row.
            itemSpacerDefault()
            itemSpacerDefault()
            itemSpacer(Dimens.defaultSpacing)

        }


    }
}
