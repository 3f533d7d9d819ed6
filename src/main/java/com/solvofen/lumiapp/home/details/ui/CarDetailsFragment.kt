/*
 * Shows the details of a car group and turns UI events into navigation. The view model is scoped
 * to the car_details_navigation back-stack entry, so destinations in that graph share one
 * instance. onCreate seeds its state from the navigation args once. onCreateView and onViewCreated
 * then host the main screen and the bottom bar in two Compose views. handleAction maps each known
 * UiEvent to a destination and returns false for the rest.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.ui.UiResult
import app.databinding.CarDetailsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

class CarDetailsFragment : BaseFragment<CarDetailsBinding, CarDetailsViewModel>() {

    override val layoutId: Int = R.layout.fragment_car_details


    /**
     * Owned by the graph's back-stack entry rather than this fragment, so its state outlives a
     * recreated fragment for as long as that entry stays on the stack.
     */
    private val carDetailsViewModel: CarDetailsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.car_details_navigation) })

    override val viewModel: CarDetailsViewModel get() = carDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips reseeding once a Success result exists, so a promo code picked later is not
        // overwritten by the code from the args.
        if (viewModel.carGroupResultState.value !is UiResult.Success) setupMainState()
    }

    private fun setupMainState() = with(viewModel) {
        val carGroupDetailed = args.carGroupDetailed
        // When the args carry no car group, carDetailsState keeps whatever value it already had.
        if (carGroupDetailed.carGroup != null) {
            carDetailsState.value = UiResult.Success(carGroupDetailed.carGroup)
        }
        carGroupResultState.value = UiResult.Success(carGroupDetailed)
        // Becomes null when the price details have no promotion.
        selectedPromoState.value = carGroupDetailed.priceDetails.promotionDetails?.code
        val carGroup = carGroupDetailed.carGroup
        if (carGroup != null) {
            val id = carGroup.id
            // Runs in viewModelScope, so setupCarGroup keeps running across fragment recreation
            // and is cancelled only when the view model is cleared.
            viewModelScope.launch { setupCarGroup(id) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Depends on super.onCreateView having created the binding; the !! throws otherwise.
        binding!!.composeFirst.apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent { CarDetailsScreen(viewModel) }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding!!.toolbar)


        binding!!.composeSecond.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CarDetailsBottomBar(parent = this@CarDetailsFragment)
            }
        }
        // Back finishes the whole activity instead of popping the stack; the callback is removed
        // together with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    /**
     * Returns true when a branch handled the event and false otherwise, so the caller can fall
     * back to other handling.
     */
    override fun handleAction(action: UiEvent): Boolean {
        // A null campaign multiplier is passed on as 0f.
        when (action) {
            is OpenLoyaltyInfoSheet -> navigate(
                LoyaltyProgramInfoSheetAction(
                    action.campaignMultiplier?.toFloat() ?: 0f,
                    action.loyaltyProgramClientConfig
                )
            )

            is NavigateToCheckout -> navigate(
                CheckoutNavAction(
                    action.data
                )
            )

            is NavToPromoListing -> {
                // Registered before navigating so that the "pick_promo_req" result reaches this
                // fragment; a result without that key sets the selected promo to null.
                setFragmentResultListener("pick_promo_req") { _, bundle -> viewModel.selectedPromoState.value = bundle.getString("promo_code_aeg")
                }
                navigate(
                    PromoCodesListingAction(
                        action.carGroupDetails,
                        action.requestId
                    )
                )
            }

            is NavigateToKmPolicy -> navigate(
                ActionCarDetailsFragmentToExtraKmPolicyFragment(action.order)
            )

            RenalPoliciesNavigation.INSTANCE -> navigate(ActionOnlyNavDirections(R.id.action_car_details_fragment_to_rental_policies_fragment))

            DropOffChargesSheetAction.INSTANCE -> navigate(
ActionOnlyNavDirections(R.id.action_car_details_fragment_to_drop_off_charges))
            else -> return false
        }
        // Reached only by the branches that matched; unmatched events have already returned false.
        return true
    }


}
