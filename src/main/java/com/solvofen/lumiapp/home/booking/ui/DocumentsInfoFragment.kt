package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ComposeHostBinding
import app.lambdas.CaptureFunction
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.data.models.SelectionType
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Hosts the documents info screen ([DocumentsInfoContent]): the driver's nationality, identity
 * document (ID, Iqama or passport) and licence, held by [DriverDocumentsInfoViewModel]. Saving sends
 * them to the backend, then goes on to the driver summary of the order. The screen shows
 * its loading indicator until the driver (from the arguments) is there.
 */
class DocumentsInfoFragment : BaseFragment<ComposeHostBinding, DriverDocumentsInfoViewModel>() {

    override val layoutId: Int = R.layout.fragment_documents_info

    override val viewModel by koinViewModel<DriverDocumentsInfoViewModel>()

    val navArgs by navArgs<DocumentsInfoFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The driver's saved nationality decides which document tabs the screen offers.
        if (!viewModel.loaded) {
            viewModel.loaded = true
            navArgs.driver?.let { driver ->
                // The driver, with the documents it holds, comes with the screen's arguments.
                viewModel.driverResult.value = UiResult.Success(driver)
                driver.nationality?.let { viewModel.updateNationality(it) }
            }
        }
        // The expiry picker's date (licence or ID expiry) comes back under the picker's result key.
        setFragmentResultListener("date_selection_key", FragmentResultListener(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val composeView = binding!!.composeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ThemedContent(false) {
                val state by viewModel.tabUiState.collectAsState()
                val driverResult by viewModel.driverResult.collectAsState()
                DocumentsInfoContent(
                    documentsInfoState = state,
                    driverDocumentsResult = driverResult,
                    driverResult = driverResult,
                    onChangeNationalityClick = { selectCountry(viewModel.selectedCountryCode.value, SelectionType.Nationality) },
                    onChangeLicenseNationalityClick = { selectCountry(viewModel.selectedLicenseCountryCode.value, SelectionType.LicenseNationality) },
                    onIdentityTabChange = viewModel::selectDocumentTab,
                    onIdNumberChange = viewModel::updateDocumentNumber,
                    onIdVersionChange = viewModel::updateDocumentVersion,
                    onClickChangeExpiry = { pickExpiry(ExpiryType.DOCUMENT) },
                    onAddressChange = viewModel::updateAddress,
                    onLicenseNumberChange = viewModel::updateLicenseNumber,
                    onClickChangeLicenseExpiry = { pickExpiry(ExpiryType.LICENSE) },
                    showDriverNote = navArgs.editMode,
                    showLicenseNote = !navArgs.isRegistrationFlow,
                    onClickCancel = { findNavController().popBackStack() },
                    onSaveClick = ::save,
                )
            }
        }
        // The country select's pick (country, selection type) comes back as this entry's "NAV_RESULT".
        // As on the other screens that read it, a screen hosted outside the graph opens without it.
        runCatching { getLiveData("NAV_RESULT")?.observe(viewLifecycleOwner) { CaptureFunction(this, 5).invoke(it) } }
        return view
    }

    private fun selectCountry(countryCode: Int, type: SelectionType) {
        findNavController().navigate(CountrySelectNavAction(countryCode, type.ordinal))
    }

    private fun pickExpiry(type: ExpiryType) {
        findNavController().navigate(ActionDocumentsInfoToExpiryDatePicker(isDob = false, order = navArgs.order, expiryType = type))
    }

    /** Saves the documents for the order's pick-up (now, without an order); [handleAction] moves on once saved. */
    private fun save() {
        viewModel.saveDocuments(navArgs.order?.pickupDateTime ?: TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
    }

    /**
     * Saved: the order's driver summary; a registration's documents end the sign-in flow (back where it
     * started); without an order (edit mode) back.
     */
    override fun handleAction(action: UiEvent): Boolean {
        if (action !is BookingFlowAction.DriverInfoSummaryAction) return false
        val order = navArgs.order
        if (order != null && !navArgs.editMode) {
            findNavController().navigate(ActionDocumentsInfoToDriverInfoSummary(order))
        } else if (!navArgs.isRegistrationFlow || !findNavController().popBackStack(R.id.logged_in, true)) {
            findNavController().popBackStack()
        }
        return true
    }
}
