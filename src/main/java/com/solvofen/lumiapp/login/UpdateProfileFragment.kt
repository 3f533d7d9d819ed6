/*
 * Shows the user's profile for editing and seeds the view model from the navigation arguments in
 * onCreate, before any view exists. onViewCreated then builds the toolbar and the title spinner
 * from that seeded state. Events from the view model come back through handleAction, which opens
 * the date picker or the account deletion screen, or closes this screen. A picked date returns as
 * a fragment result under "date_selection_key" and is handled by SelectedDateResultListener.
 */
package com.solvofen.lumiapp.login

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.Title
import com.solvofen.lumiapp.domain.model.SelectedDate
import app.databinding.UpdateProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateProfileFragment :
    BaseFragment<ViewDataBinding, UpdateProfileViewModel>() {

    override val layoutId: Int = R.layout.update_profile

    private val navArgs: UpdateProfileFragmentArgs by navArgs()

    override val viewModel: UpdateProfileViewModel by viewModel()

    /**
     * Returns true when this method acts on the event; any other event yields false.
     */
    override fun handleAction(action: UiEvent): Boolean {
        return when (action) {
            is ProfileAction.SelectDateOfBirth -> {
                // The saved date is passed so the picker opens on the current value.
                val destination =
                    ActionUpdateProfileFragmentToDatePickerDialogFragment(
                        true,
                        action.savedDate,
                        null,
                        ExpiryType.LICENSE,
                    )
                navigate(destination)
                true
            }

            ProfileAction.ProfileDismiss -> {
                // A result is posted only when the caller supplied a request key; without one the
                // screen just closes. The result is set before popping, so the caller receives it
                // when it comes back.
                navArgs.requestCode?.let {
                    setFragmentResult(
                        it,
                        bundleOf("user_logged_successfully_aeg" to true),
                    )
                }
                findNavController().popBackStack()
                true
            }

            ProfileAction.DeleteAccount -> {
                navigate(ActionOnlyNavDirections(R.id.deleteUserAccountFragment))
                true
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            val user = navArgs.user

            user.token
            titleFlow.value = Title.findValue(user.title)
            firstNameFlow.value = user.firstName
            lastNameFlow.value = user.lastName
            secondaryNameFlow.value = user.email
            val formattedDate = remoteConfigDateProvider.formatHijrahDate(
                user.dob,
                user.hijrahDob,
                "dd-MM-yyyy",
            )
            // The Hijri form is used only when the feature flag is on and hijrahDob is non-blank.
            // For example, with the flag on but hijrahDob blank, the Gregorian form is used.
            val shouldShowHijrah =
                remoteConfigsManager.featureFlags.hijriCalendarEnabled && !user.hijrahDob.isNullOrBlank()
            selectedDateFlow.value = SelectedDate.parseHyphenFormat(formattedDate, shouldShowHijrah)

            isUpdateFlow.value = navArgs.inLoginFunnel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the login funnel the toolbar gets an empty title.
        val title =
            if (!navArgs.inLoginFunnel) getString(R.string.title_check_profile) else ""
        setupToolbar((binding!! as UpdateProfileBinding).toolbar, title)
        (binding!! as UpdateProfileBinding).spinner.apply {
            val spinnerAdapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                resources.getStringArray(R.array.title_names),
            )
            spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
            adapter = spinnerAdapter
            // Expects the Title ordinals to follow the order of R.array.title_names. A null title
            // selects position 0.
            setSelection(viewModel.titleFlow.value?.ordinal ?: 0)
        }

        // Receives the date chosen in the picker opened from handleAction.
        setFragmentResultListener(
            "date_selection_key",
            SelectedDateResultListener(this),
        )
    }
}
