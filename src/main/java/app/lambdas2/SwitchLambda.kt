package app.lambdas2

import android.os.Bundle
import android.view.View
/* set aside (README, "Set-aside dispatch kinds")
import app.data.ParamsStore
*/
import app.datamap.DataMapBuilder
import app.databinding.DriverInfoBinding
/* set aside (README, "Set-aside dispatch kinds")
import app.jobqueue.AdapterRegistration
*/
import app.jobqueue.Job
/* set aside (README, "Set-aside dispatch kinds")
import app.logging.log
*/
import app.payment.SelectionState
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.copyTimeFrom
import com.solvofen.lumiapp.common.exts.formatTimeOfDay
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.exts.showErrorAlert
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.presentation.country.CountrySelectFragment
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahGregorianDatePicker
import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Title
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoState
import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingFragment
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryFragment
/* set aside (README, "Set-aside dispatch kinds")
import com.solvofen.lumiapp.home.listing.ui.CarListingFragment
*/
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import java.util.Date

/** Single callback class whose behaviour on [target] is chosen by [tag]. */
internal class SwitchLambda(
    val target: Any,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Each tag fixes the expected types of target and input; a mismatch throws ClassCastException,
     * and any tag not listed falls into the job-dropping branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (tag) {
            // True means the key is absent from the bundle.
            0 -> !(target as Bundle).containsKey(input as String)
            1 -> (input as DataMapBuilder).set(target as MutableMap<String, Any?>, "identities")
            2 -> { (target as CountrySelectFragment).viewModel.query.value = input as String }
            3 -> { input as View
                (target as HijrahGregorianDatePicker).dismiss()
            }
            4 -> {
                input as String
                val t = target as TextInputLayout
                t.isErrorEnabled = false
                t.error = null
            }
            5 ->  { input as View
                (target as (View) -> Unit).invoke(input)
            }
            /* set aside (README, "Set-aside dispatch kinds")
            6 -> {
                input as UiResult<Driver>
                // Results other than Success are ignored, and the branch still returns Unit.
                if (input is UiResult.Success<Driver>) {
                    val vm = target as DriverDocumentsInfoViewModel
                    vm.licenseNationalityState.value = input.data
                    val documentsState = input.data?.let {
                        vm.driverDocumentsToDocumentsStateUseCase.toState(it)
                    }  ?: DriverDocumentsInfoState(0)
                    vm.tabUiStateFlow.value = documentsState
                }
                Unit
            }
            */
            7 -> {
                input as String
                val binding = (target as DriverInfoFragment).binding!! as DriverInfoBinding
                binding.nameInput.error = null
            }
            8 -> {
                input as Int
                val stateFlow = (target as DriverInfoViewModel).driverDetails
                // The copy keeps the current value untouched, so the StateFlow compares old and
                // new values and emits the change.
                val driver = stateFlow.value.copy()
                // Input is an index into Title.entries; an out-of-range index throws.
                driver.titleValue = Title.entries[input]
                stateFlow.value = driver
            }
            9 -> (target as PayByCardViewModel).proceedWithPayment(input as Map<String, String>)
            10 -> (target as PaymentSelectionViewModel).checkoutPayLater(input as Map<String, String>)

            11 -> {
                input as Date
                val fragment = (target as ExtendBookingFragment)
                val vm = fragment.viewModel
                val date = vm.getSelectedDate()
                date.copyTimeFrom(input)
                val prev = vm.dates.value
                val timeZone = vm.getBranch()?.timeZone
                // The branch time zone is used when known, otherwise "Asia/Riyadh"; a null
                // formatted time shows as "-".
                val formatTime = formatTimeOfDay(timeZone ?: "Asia/Riyadh", date)
                val dateSelectionState = prev.copy(date = date, formattedTime = formatTime ?: "-")
                vm.datesState.value = dateSelectionState
            }
            // The Boolean is not used; the status check gets null when no card is selected.
            12 -> { input as Boolean?
                val vm = (target as ExtensionSummaryFragment).viewModel
                val selectedCard = vm.cardStateFlow.value as? SelectionState.CardSelected
                vm.checkPaymentStatus(selectedCard?.selectedCard)
            }
            /* set aside (README, "Set-aside dispatch kinds")
            13 -> { input as Throwable
                val fragment = target as CarListingFragment
                // Only this server code, in any case, shows the blackout dialog, whose OK leads
                // home; other errors offer proceedToCars(false).
                if (input is ServerError && input.code.equals("TFTF3045", ignoreCase = true)) {
                    fragment.requireActivity().showAlertDialog(
                        title = fragment.getString(R.string.app_name),
                        message = fragment.getString(
                            R.string.msg_error_black_out,
                            (fragment.viewModel).remoteConfigs.clock.serverTimeMillis(),
                        ),
                        positiveText = fragment.getString(R.string.ok_u),
                        onPositive = fragment::intentToHome,
                    )
                } else {
                    fragment.requireActivity().showErrorAlert(
                        fragment.localizationLazy.value, input,
                        fragment.getString(R.string.ok_u),
                    ) { fragment.viewModel.proceedToCars(false) }
                }
            }
            */
            14 -> (target as CarListingViewModel).filters.value.matchesFilter(input as CarClass)
            /* set aside (README, "Set-aside dispatch kinds")
            15 -> (target as ParamsStore).setParams(input as HashMap<String, Any?>)
            else -> {
                // This branch handles every unlisted tag, and it logs even when the id is not
                // pending.
                input as Job
                target as AdapterRegistration
                target.logger.log { "dropping job ${input.id}" }
                target.pendingJobs.remove(input.id)
                Unit
            }
            */
            else -> error("tag $tag is not in the build yet")
        }
    }
}
