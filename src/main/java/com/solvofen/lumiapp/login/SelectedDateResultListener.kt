package com.solvofen.lumiapp.login

import android.os.Bundle
import com.solvofen.lumiapp.domain.model.SelectedDate

/**
 * Fragment result listener that reads a [SelectedDate] parcelable from the result bundle
 * and passes it to the view model of the [UpdateProfileFragment].
 *
 * @property fragment The [UpdateProfileFragment] whose view model receives the selected date.
 */
class SelectedDateResultListener(private val fragment: UpdateProfileFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {

        // The request key is not checked. A missing or null "selected_date" entry leaves the
        // flow's current value unchanged.
        val savedDate = bundle.getParcelable<SelectedDate>("selected_date")
        savedDate?.let {
            fragment.viewModel.selectedDateFlow.value = it
        }
    }
}
