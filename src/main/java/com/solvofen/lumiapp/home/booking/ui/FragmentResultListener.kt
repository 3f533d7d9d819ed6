/*
 * Handles fragment results for two screens, chosen by mode. Mode 0 takes a picked date and writes
 * it into the documents info view model, and any other mode takes a loyalty registration result
 * for the payment selection screen. The fragment is cast to the screen that the mode expects, so
 * pairing a mode with the wrong fragment throws ClassCastException. The request key is not
 * inspected.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.domain.usecase.DocumentField
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RegisterLoyaltyProgramResult
import extensions.orFalse

class FragmentResultListener(
    val fragment: BaseFragment<*, *>,
    val mode: Int
): (String, Bundle) -> Unit {

  override fun invoke(requestKey: String, bundle: Bundle) {
    when (mode) {
      0 -> {
        val expiryDate: SelectedDate? = bundle.getParcelable("selected_date")
        val expiryTypeName: String? = bundle.getString("expiry_type")
        
        expiryDate?.let { date ->
          with(fragment as DocumentsInfoFragment) {
            val model = viewModel
            // An unknown or missing expiry type name falls back to LICENSE, so a result without
            // expiry_type updates the license field.
            val expiryType = expiryTypeName?.let { name ->
              runCatching { ExpiryType.valueOf(name) }.getOrNull()
            } ?: ExpiryType.LICENSE
            when (expiryType) {
              ExpiryType.LICENSE -> {
                // A date that cannot be formatted returns from invoke and leaves the state
                // untouched.
                val licenseExpiry = date.toSlashFormat() ?: return
                val state = model.tabUiState.value
                val isHijrah = date.isHijrah
                val order = navArgs.order
                // A license expiry is valid when it is filled in and, for a known order, not expired at pick-up
                val isValid = if (licenseExpiry.isNotBlank()) {
                  order?.let {
                    // A null answer from the check counts as not too soon, through orFalse. For
                    // example, a blank expiry gives an error, while a filled expiry with no order
                    // is valid.
                    !DriverDocumentsInfoState.DateValidation.isLicenseExpiryTooSoon(
                      it.getPickUpDate(),
                      licenseExpiry,
                      date.isHijrah,
                      it.pickupBranch.timeZone
                    ).orFalse()
                  } ?: true
                } else {
                  false
                }
                model.mutableUiState.value = state.copy(
                  licenseExpiry = licenseExpiry,
                  licenseExpiryError = !isValid,
                  isExpiryDateInHijrah = isHijrah
                )
              }
              else -> {
                val expiry = date.toSlashFormat() ?: return
                val state = model.tabUiState.value
                // Other document types update the expiry of the currently selected document tab
                // through the use case, then fold that document back into the screen state.
                model.mutableUiState.value = model.documentsUseCase.applyDocumentState(
                  state,
                  model.documentsUseCase.updateDocumentField(state.selectedDocumentState, DocumentField.DocExpiry(expiry)),
                  state.selectedDocumentTab
                )
              }
            }
          }
        }
      }
      
      else -> {
        val registeredLoyaltyResult: RegisterLoyaltyProgramResult? = bundle.getParcelable("registered_loyalty_result")
        with(fragment as PaymentSelectionFragment) {
          registeredLoyaltyResult?.let {
            viewModel.mutableLoyaltySelection.value = ProgramSelection.Selected(
              program = it.config,
              customerIdentifier = it.customerIdentifier
            )
            showSnackbar(getString(R.string.alert_loyalty_program_registered))
          }
          // The stored result is cleared even when no registration result was present, so it is
          // not delivered again.
          clearFragmentResult("loyalty_registration_key")
        }
      }
    }
  }
}
