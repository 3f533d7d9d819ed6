/*
 * Handles a picked date for either the pickup or the drop-off side of the search criteria. It
 * writes the resulting criteria into the view model's flow, then opens the matching time picker on
 * the fragment.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.common.exts.copyDateFrom
import java.util.Date

class SearchDatePickedCallback(
    val isPickUp: Boolean,
    val searchFragment: SearchFragment
): Function1<Date, Unit> {
    override fun invoke(date: Date) {
        if (isPickUp) {
            val viewModel = searchFragment.viewModel
            val manager = viewModel.criteriaManager
            // Works on a new Date built from the stored pickup time, so the Date held in the
            // criteria is never changed in place before selectPickUpDate runs.
            val newDate = Date(manager.searchCriteria.pickupDate.time)
            newDate.copyDateFrom(date)
            viewModel.criteriaFlow.value = manager.selectPickUpDate(newDate, true)
        } else {
            val viewModel = searchFragment.viewModel
            val manager = viewModel.criteriaManager
            val newDate = Date(manager.searchCriteria.dropOffDate.time)
            newDate.copyDateFrom(date)
            viewModel.criteriaFlow.value = manager.selectDropOffDate(newDate)
        }
        // The criteria flow is updated before the time picker opens, so the picker starts from the
        // new date.
        searchFragment.showTimePicker(isPickUp)
    }
}
