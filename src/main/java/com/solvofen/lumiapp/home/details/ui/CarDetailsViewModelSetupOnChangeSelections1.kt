/*
 * Joins three selection flows of the model, maps each combined snapshot for groupId, and passes
 * the results back into the model through nested collectors.
 */
package com.solvofen.lumiapp.home.details.ui

import kotlinx.coroutines.flow.combine

internal class CarDetailsViewModelSetupOnChangeSelections1(
    private val model: CarDetailsViewModel,
    private val groupId: Long
) {
    /**
     * Suspends for as long as collection runs, and emits nothing until every one of the three
     * flows has emitted at least once.
     */
    public suspend operator fun invoke() {
        // Re-runs the transform whenever any of the three selection flows emits
        combine(
            model.pendingAddonState,
            model.selectedItems,
            model.selectedPromoState,
            transform = SetupOnChangeSelectionsLambda(model, groupId)

        ).collect(UiResultMapCollector(UiResultCollector(model)))
    }
}
