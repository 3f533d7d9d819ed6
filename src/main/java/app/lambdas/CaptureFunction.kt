package app.lambdas

import android.location.Location
import android.os.Bundle
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
/* set aside (README, "Set-aside dispatch kinds")
import app.args.BundleUtils
*/
import app.databinding.DriverInfoBinding
/* set aside (README, "Set-aside dispatch kinds")
import app.lambdas2.NavDestinationMap
import app.navigation.NavEntryWrapper
*/
import app.location.LocationFetcher
import app.network.LocationResult2
import app.payment.SelectionState
/* set aside (README, "Set-aside dispatch kinds")
import app.result.FetchResult
*/
import com.google.android.gms.common.api.ResolvableApiException
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.applyDate
import com.solvofen.lumiapp.common.exts.formatDayAndDateComma
import com.solvofen.lumiapp.common.location.LocationViewModel
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.component.hijrah.ExpiryType
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahGregorianDatePicker
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.SelectionType
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.data.models.isDriverDocumentsCompleted
import com.solvofen.lumiapp.data.models.isDriverInfoCompleted
import com.solvofen.lumiapp.data.models.toDriver
import com.solvofen.lumiapp.domain.model.SelectedDate
import com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFragment
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsUiState
import com.solvofen.lumiapp.home.booking.ui.DriverInfoDestination
*/
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.AbstractCheckoutViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.home.extension.dateselection.DateSelectionState
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragment
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel
import com.solvofen.lumiapp.home.extension.dateselection.LoadingState
import com.solvofen.lumiapp.home.extension.dateselection.NewDateSelected
import com.solvofen.lumiapp.home.search.BranchesFragment
import java.util.Date
import extensions.orFalse
/* set aside (README, "Set-aside dispatch kinds")
import kotlinx.serialization.descriptors.SerialDescriptorImpl
*/

/**
 * captured is the receiver each case works on; its type depends on caseIndex, and a mismatch
 * throws ClassCastException.
 */
class CaptureFunction(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      /* set aside (README, "Set-aside dispatch kinds")
      0 -> {
        val key: String = p1 as String
        val source: Bundle = captured as Bundle
        // True when the key is absent from the bundle.
        return !BundleUtils.containsKey(source, key)
      }
      */

      /* set aside (README, "Set-aside dispatch kinds")
      1 -> {
        val entry: NavEntryHolder = p1 as NavEntryHolder
        val navigator: androidx.navigation.fragment.a_2 = captured as androidx.navigation.fragment.a_2
        return NavEntryWrapper(navigator, entry)
      }
      */

      /* set aside (README, "Set-aside dispatch kinds")
      2 -> {
        val destination: DestinationRecord = p1 as DestinationRecord
        val map: NavDestinationMap = captured as NavDestinationMap
        // True when the target's id has no entry in the map.
        return !map.destinations.containsKey(destination.target.id)
      }
      */

      3 -> {
        val exception: ResolvableApiException = p1 as ResolvableApiException
        val viewModel: LocationViewModel = captured as LocationViewModel
        viewModel.resolutionRequired.setValue(exception)
        return Unit
      }

      4 -> {
        val picker: HijrahGregorianDatePicker = captured as HijrahGregorianDatePicker
        val selectedYear: Int = picker.selectedYear
        val selectedMonth: Int = picker.selectedMonth
        val selectedDay: Int = picker.selectedDay
        // A null picker state counts as Gregorian.
        val isHijrah: Boolean = (picker.hijrahState.value as Boolean?).orFalse()
        val selectedDate: SelectedDate = SelectedDate(selectedDay, selectedMonth, selectedYear,
            isHijrah)
        val dateEntry: Pair<String, SelectedDate> = Pair("selected_date", selectedDate)
        val expiryType: ExpiryType? = picker.args.expiryType
        // expiry_type carries the enum name, or null when no expiry type was given.
        val result: Bundle = bundleOf(dateEntry, Pair("expiry_type", expiryType?.name))
        // The receiving listener must use "date_selection_key" and read "selected_date" and
        // "expiry_type" from this bundle.
        picker.setFragmentResult("date_selection_key", result)
        picker.dismiss()
        return Unit
      }

      5 -> {
        val selection: Pair<*, *> = p1 as Pair<*, *>
        val country: Country = selection.component1() as Country
        val type: SelectionType = selection.component2() as SelectionType
        val fragment: DocumentsInfoFragment = captured as DocumentsInfoFragment
        val viewModel: DriverDocumentsInfoViewModel = fragment.viewModel
        // Nationality and CountryCode share updateNationality; only license nationality is written
        // straight into state, with its invalid flag derived from isValid().
        when (type) {
          SelectionType.Nationality -> viewModel.updateNationality(country)
          SelectionType.LicenseNationality -> {
            val currentState: DriverDocumentsInfoState = viewModel.mutableUiState.value
            val newState: DriverDocumentsInfoState = currentState.copy(
                licenseNationality = country,
                licenseNationalityError = !country.isValid())
            viewModel.mutableUiState.value = newState
          }
          SelectionType.CountryCode -> viewModel.updateNationality(country)
        }

        return Unit
      }

      6 -> {
        val fragment: DriverInfoFragment = captured as DriverInfoFragment
        (fragment.binding!! as DriverInfoBinding).licenseInput.setError(null)
        return Unit
      }

      /* set aside (README, "Set-aside dispatch kinds")
      7 -> {
        val results: UiResult<*> = p1 as UiResult<*>
        val viewModel: DriverInfoViewModel = captured as DriverInfoViewModel
        val user: User? = viewModel.userRepository.currentUser()
        val driverData: Driver? = results.dataOrNull() as Driver?
        val config = viewModel.config
        // Starts from the current user's driver, or an empty Driver when no user is signed in,
        // with country code 966 either way; the countrySettings() result is not used.
        val baseDriver: Driver = user?.let {
          config.countrySettings()
          it.toDriver(966)
        } ?: run {
          config.countrySettings()
          Driver(countryCode = 966)
        }

        if (driverData != null) {
          // Verified mobile and email stay as the user's; only unverified ones take the fetched
          // values.
          if (!baseDriver.mobileVerified) {
            baseDriver.mobileNumber = driverData.mobileNumber
          }

          if (!baseDriver.emailVerified) {
            baseDriver.email = driverData.email
          }

          // The remaining fields are replaced unconditionally by the fetched driver's.
          baseDriver.documents = driverData.documents
          baseDriver.nationality = driverData.nationality
          baseDriver.address = driverData.address
          baseDriver.dob = driverData.dob
          baseDriver.hijrahDob = driverData.hijrahDob
          baseDriver.titleValue = driverData.titleValue
        }

        val updatedDob: String? = baseDriver.dob
        val updatedHijrahDob: String? = baseDriver.hijrahDob
        val savedDate: String? = viewModel.dateFormatter.format(updatedDob, updatedHijrahDob, "dd-MM-yyyy")
        var isHijrah: Boolean = false
        // The date is read as Hijrah only when the feature is enabled and a non-blank Hijrah dob
        // exists; otherwise it is Gregorian.
        if (config.remoteConfig.features().isHijrahEnabled()) {
          val hijrahDob: String? = baseDriver.hijrahDob
          if (hijrahDob != null && !hijrahDob.isBlank()) {
            isHijrah = true
          }
        }

        val selectedDate: SelectedDate? = SelectedDate.parseHyphenFormat(savedDate, isHijrah)
        // At most one of dob and hijrahDob ends up set; both are null when no date could be
        // parsed.
        val gregorianDob: String? = selectedDate?.takeIf { !it.isHijrah }?.toHyphenFormat()
        val hijrahDob: String? = selectedDate?.takeIf { it.isHijrah }?.toHyphenFormat()

        viewModel.driver.value = baseDriver.copy(dob = gregorianDob, hijrahDob = hijrahDob)
        viewModel.selectedDob.value = selectedDate
        // Auto-navigation happens only outside edit mode, with complete info and documents
        // enabled: to the summary when documents are done, else to the documents step.
        if (!viewModel.isEditMode) {
          // Navigation looks at the fetched driver alone, not the merged one.
          val completedDriver: Driver? = results.dataOrNull() as Driver?
          if (completedDriver != null && completedDriver.isDriverInfoCompleted() &&
              config.remoteConfig.features().isDocumentsEnabled()) {
            if (completedDriver.isDriverDocumentsCompleted()) {
              viewModel.navigate(DriverInfoDestination.DriverInfoSummary)
            } else {
              viewModel.navigate(DriverInfoDestination.DriverDocumentsInfo(viewModel.isBookingFlow))
            }
          }
        }

        return Unit
      }
      */

      8 -> {
        val fragment: PaymentSelectionFragment = captured as PaymentSelectionFragment
        val viewModel: AbstractCheckoutViewModel = fragment.viewModel
        val state = viewModel.cardStateFlow.value
        // Any state other than CardSelected passes null to selectCard.
        val cardSelected: SelectionState.CardSelected? =
            state as? SelectionState.CardSelected
        val card: Card? = cardSelected?.selectedCard
        viewModel.selectCard(card)
        return Unit
      }

      9 -> {
        val it: Date = p1 as Date
        val fragment: ExtendBookingFragment = captured as ExtendBookingFragment
        val viewModel: ExtendBookingViewModel = fragment.viewModel
        val existingEndDate: Date = viewModel.getSelectedDate()
        applyDate(existingEndDate, it)
        val currentState: DateSelectionState = viewModel.dates.value
        val branch: Branch? = viewModel.getBranch()
        val formattedEndDate: String? = formatDayAndDateComma(branch?.timeZone, existingEndDate)
        val newState: DateSelectionState =
            currentState.copy(date = existingEndDate, formattedDate = formattedEndDate ?: "-")
        viewModel.datesState.value = newState
        // The event goes out after the state is replaced, so observers reacting to it already see
        // the new end date.
        viewModel.sendEffect(NewDateSelected.instance)
        return Unit
      }

      10 -> {
        val result: UiResult<*> = p1 as UiResult<*>
        val viewModel: ExtendBookingViewModel = captured as ExtendBookingViewModel
        // Only Success and Failure act; any other result leaves state as it is. Failure also
        // clears the loading state before surfacing the throwable.
        if (result is UiResult.Success<*>) {
          viewModel.onOrderLoaded(result.data as Order)
        } else if (result is UiResult.Failure) {
          viewModel.loadingState.value = LoadingState.None
          viewModel.sendEffect(UiResult2.Error(result.throwable))
        }

        return Unit
      }

      11 -> {
        val graphicsLayer: GraphicsLayerScope = p1 as GraphicsLayerScope
        val layerValue: Float = ((captured as Function0<*>).invoke() as Number).toFloat()
        // Negative values clamp to 0 with no upper bound, e.g. -0.2 becomes 0 and 1.3 stays 1.3;
        // the same value goes to all three layer properties.
        val adjustedValue: Float = if (layerValue < 0.0F) 0.0F else layerValue
        graphicsLayer.scaleX = adjustedValue
        graphicsLayer.scaleY = adjustedValue
        graphicsLayer.alpha = adjustedValue
        return Unit
      }

      12 -> {
        val it: Branch = p1 as Branch
        val fragment: BranchesFragment = captured as BranchesFragment
        fragment.viewModel.onBranchClick(fragment.args.otherSelectedBranchId, it)
        return Unit
      }

      13 -> {
        val result: Location? = p1 as Location?
        val fetcher: LocationFetcher = captured as LocationFetcher
        if (result != null) {
          // Updates stop once a fix is in hand, so the callback is not fed again; a null result
          // instead starts updates through the same callback.
          fetcher.locationClient.removeLocationUpdates(fetcher.locationCallback)
          val onResult = fetcher.onResult
          if (onResult != null) {
            val success: LocationResult2.Success<Location> = LocationResult2.Success()
            success.data = result
            onResult.invoke(success)
          }
        } else {
          fetcher.locationClient.requestLocationUpdates(fetcher.locationRequest, fetcher.locationCallback, null)
        }

        return Unit
      }
    }
    // Indices past 13 land here: captured must be a SerialDescriptorImpl and p1 an element index,
    // e.g. an element "isCarrierTrackingEnabled" with a Boolean descriptor gives
    // "isCarrierTrackingEnabled: kotlin.Boolean"; an index out of range throws.
    /* set aside (README, "Set-aside dispatch kinds")
    val descriptor: SerialDescriptorImpl = captured as SerialDescriptorImpl
    val index: Int = p1 as Int
    return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
    */
    error("case $caseIndex is not in the build yet")
  }
}
