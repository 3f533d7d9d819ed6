/*
 * Shows the push-notification prompt as a DialogFragment whose view is a data-bound ComposeView
 * filled by RequestPushDialogBody. The optional "isOnboard" argument picks the onboarding variant,
 * and the fragment passes itself to the body. Every dismissal writes an updated value to the
 * general preferences of the activity-scoped HomeViewModel.
 */
package com.solvofen.lumiapp.home.pushnotification

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.home.HomeViewModel
import app.databinding.ComposeContainerBinding

class RequestPushDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists,
     * which is why each use goes through ?.
     */
    private var binding: ComposeContainerBinding? = null
    /**
     * Scoped to the host activity, so the dialog and that activity share one HomeViewModel and its
     * preferences.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.compose_container, container, false)

        // Full-width dialog with a transparent window background
        dialog?.window?.run {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A missing argument bundle or a missing key both give false.
        val isOnboard = arguments?.getBoolean("isOnboard") ?: false

        binding?.composeView?.run {
            // Disposes the composition when the view tree's lifecycle ends, keeping it in step
            // with the view dropped in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RequestPushDialogBody(
                    onBoarding = isOnboard,
                    dialog = this@RequestPushDialog
                )()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Writes getSelectedCountryId() plus one through setCurrencyIndex, capped at the ordinal
        // of SHOWN_BOOKING_CONFIRMATION: a read value of 0 writes 1, and a value already at the
        // cap writes the cap again.
        viewModel.generalPreferences.run {
            // A configuration change dismisses the shown dialog too; the status stops at its last value.
            setCurrencyIndex(minOf(getSelectedCountryId().plus(1), RequestPushStatus.SHOWN_BOOKING_CONFIRMATION.ordinal))
        }
    }
}
