/*
 * Shows a Compose summary of a booking extension and routes the checkout view model's events to
 * card payment, web redirection, confirmation or back navigation. The navigation arguments seed
 * the view model once in onCreate. The base class inflates the view, after which the Compose
 * screen and toolbar are attached to its binding. A secure payment result, read from live data
 * under a fixed key, goes back to the view model as a confirmation intent. Both handlers return
 * true when they consume the event themselves and otherwise defer to AbstractCheckoutFragment.
 */
package com.solvofen.lumiapp.home.extension.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.getLiveData
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.home.booking.ui.payment.AbstractCheckoutFragment
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import app.databinding.SectionBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent
import java.util.Date

class ExtensionSummaryFragment : AbstractCheckoutFragment<SectionBindingBase, ExtensionSummaryViewModel>() {

    override val viewModel: ExtensionSummaryViewModel by viewModel()

    private val args by navArgs<ExtensionSummaryFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_extension_summary

    /**
     * Returning true marks the event as consumed, and any unmatched event falls through to the
     * base class.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when {
            action is PaymentUiEvent.ExtensionNavToPayByCard -> {

                // Card payment combines the order and new drop-off from this screen's own
                // arguments with the breakdown carried by the event.
                navigate(
                    PayByCardArgs(
                        order = args.order,
                        extensionBreakdown = action.extensionBreakdown,
                        newDropOff = args.newDropOff
                    )
                )

                return true

            }

            // This event is matched by equality rather than by type, so it carries no data, and it
            // simply pops back to the previous destination.
            action == PaymentUiEvent.EditExtensionDate -> {

                findNavController().navigateUp()

                return true

            }

            action is PaymentUiEvent.NavToRedirection -> {

                navigate(
                    CheckoutRedirectionArgs(
                        startUrl = action.url,
                        stopUrl = action.stopUrl,
                        title = getString(R.string.payment_page_title)
                    )
                )

                return true

            }

            action is PaymentUiEvent.NavToConfirmation -> {

                navigate(
                    BookingConfirmationArgs(
                        referenceNo = action.referenceNo,
                        navigationSource = action.navigationSource
                    )
                )

                return true

            }

            else -> return super.handleAction(action)

        }
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        return when (effect) {
            // The effect is matched by equality with a single shared instance.
            PaymentTypeNotSelected.instance -> {

                showSnackbar(getString(R.string.slot_payment_type_not_selected))

                true

            }
            else -> {
                // The base class still handles the effect, but it is never reported as consumed here
                super.handleEffect(effect)
                false
            }
        }
    }

    /**
     * The setup runs here rather than in onCreateView, so it happens once per fragment creation
     * and not again each time the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // args.newDropOff is treated as milliseconds since the epoch, so for example a value of 0
        // becomes the start of 1970 UTC.
        viewModel.setup(
            extensionPriceBreakdown = args.extensionBreakdown,
            newDropOff = Date(args.newDropOff),
            rewardDetails = args.rewardDetails
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = super.onCreateView(inflater, container, savedInstanceState)

        // The base onCreateView must already have set the binding, otherwise the !! throws.
        val extensionSummaryBinding = binding!! as SectionBindingBase
        // The composition is disposed with the view's lifecycle, so a fragment kept on the back
        // stack without a view holds no composition.
        extensionSummaryBinding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        extensionSummaryBinding.composeView.setContent {
            ThemedContent(false) {
                ExtensionSummaryScreen(viewModel)
            }
        }

        setupToolbar(
            (binding!! as SectionBindingBase).headerBinding.toolbar,
            getString(R.string.extension_summary_longest)
        )

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. If
        // getLiveData returns null, nothing is observed.
        getLiveData("secure_payment_result_key")?.observe(viewLifecycleOwner) {

            // A null or non-Bundle value becomes an empty Bundle, so the intent always receives
            // one.
            val bundle = it as? Bundle ?: Bundle()

            viewModel.dispatchIntent(
                ConfirmPayByCreditCardIntent(bundle)
            )
        }

    }

}
