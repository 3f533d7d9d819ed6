/*
 * Shows the promo codes for a car group quote and sends the chosen code back to the previous
 * screen as a fragment result. onCreate copies the navigation arguments into the view model,
 * starts loading promotions and re-applies any code already on the quote. onCreateView adds
 * partner content in Compose only when a feature flag is on, and onViewCreated fills the list from
 * the view model's result flow. handleAction turns view model events into navigation into the
 * partners graph, error text or a confirmation dialog. Partner screens answer through
 * "company_result_key", and pickPromo forwards that answer and pops this screen.
 */
package com.solvofen.lumiapp.home.details.ui

import ui.binding.LayoutAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.common.utils.hideKeyboard
import com.solvofen.lumiapp.common.utils.showError
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.home.partners.PartnersNavigationSource
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel
import app.databinding.ItemSummaryBinding
import app.databinding.PromoCodesBindingBase
import kotlinx.coroutines.launch
import app.partners.quote.navigateToQuote
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

class PromoCodesListingFragment : BaseFragment<PromoCodesBindingBase, PromoCodesListingViewModel>() {

    /**
     * Assigned in onViewCreated and destroyed in onDestroyView, so onDestroyView depends on
     * onViewCreated having run for the same view.
     */
    private lateinit var promoListAdapter: LayoutAdapter<PromoCodesListingViewModel, Promo>
    /**
     * Scoped to the activity, so the spotlight dismissed state is shared with other fragments in
     * the same activity.
     */
    private val spotlightViewModel: SpotlightPartnersViewModel by activityViewModel()

    override val viewModel: PromoCodesListingViewModel by viewModel()
    private val navArgs: CarGroupDetailsArgs by navArgs()

    override val layoutId: Int get() {
        return R.layout.promo_codes
    }

    /**
     * Returns true for the four events handled here and false for any other event.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {

            is CorporatePromoCode -> {
                hideKeyboard(requireActivity())
                val p = action.promo
                // Registered before navigating so the partner screen's answer reaches pickPromo;
                // registering again with the same key replaces the earlier listener.
                setFragmentResultListener("company_result_key") { _, bundle ->
                    pickPromo(bundle.getParcelable("result_company_code"))
                }
                // A promo with at least one domain opens the company partner screen with the quote
                // id and nav source; a null or empty domain list opens the generic partners screen
                // with only the usage source and promo.
                if (p.domains != null && p.domains!!.isNotEmpty()) {
                    val navController = findNavController()
                    val quoteId = navArgs.carGroupDetailed.quoteId
                    val args = Bundle().apply {
                        putSerializable("usageSource", PartnersPageUsageSource.Apply)
                        putSerializable("navSource", PartnersNavigationSource.CodeEntered)
                        putParcelable("promo", p)
                        putString("quoteId", quoteId)
                    }
                    // The graph is inflated on every event only to learn its id; when a node with
                    // that id already exists, the new copy is discarded and only the existing
                    // graph's start destination is changed.
                    val partnersGraph = navController.navInflater.inflate(R.xml.partners_graph)
                    partnersGraph.setStartDestination(R.id.companyPartnerFragment)
                    // add the partners graph to the current graph once, otherwise only switch its start destination
                    val existing = navController.graph.findNode(partnersGraph.id)
                    if (existing == null) {
                        navController.graph.addDestination(partnersGraph)
                    } else {
                        (existing as? NavGraph)?.setStartDestination(R.id.companyPartnerFragment)
                    }
                    // Navigating to the graph id enters at its start destination, which is why the
                    // start destination is set first.
                    navController.navigate(partnersGraph.id, args, null)
                } else {
                    val navController = findNavController()
                    val args = Bundle().apply {
                        putSerializable("usageSource", PartnersPageUsageSource.Apply)
                        putParcelable("promo", p)
                    }
                    val partnersGraph = navController.navInflater.inflate(R.xml.partners_graph)
                    partnersGraph.setStartDestination(R.id.partnersFragment)
                    // add the partners graph to the current graph once, otherwise only switch its start destination
                    val existing = navController.graph.findNode(partnersGraph.id)
                    if (existing == null) {
                        navController.graph.addDestination(partnersGraph)
                    } else {
                        (existing as? NavGraph)?.setStartDestination(R.id.partnersFragment)
                    }
                    navController.navigate(partnersGraph.id, args, null)
                }
                return true
            }

            InvalidPromoCode.INSTANCE -> {
                // Uses binding!!, so this event must arrive while the view exists.
                binding!!.mPromoCodeLayout.showError(
                    getString(R.string.request_error_invalid_promo)
                )
                return true
            }

            is PromoAdded -> {
                hideKeyboard(requireActivity())
                val promo = action.promo
                // This local binding shadows the fragment's binding and is inflated without a
                // parent, because the dialog owns the view.
                val binding = ItemSummaryBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null, false
                )
                // The summary row shows the currency as its title, the discount as its subtitle
                // and the code as its amount.
                binding.title = action.currency
                binding.subtitle = action.discountValue.toString()
                binding.amount = promo.code
                MaterialAlertDialogBuilder(requireContext()).run {
                    setView(binding.root)
                    // Because the dialog cannot be cancelled, the apply button is the only way to
                    // close it.
                    setPositiveButton(R.string.apply, PromoCodeClickListener(this@PromoCodesListingFragment, promo))
                    setCancelable(false)
                    show()
                }
                return true
            }

            // navigate to the generic partners page for the current quote
            NavigatePartnersPage.INSTANCE -> {
                // Same result listener as for corporate codes, so a partner picked from the
                // quote's partners page also reaches pickPromo.
                setFragmentResultListener("company_result_key") { _, bundle ->
                    pickPromo(bundle.getParcelable("result_company_code"))
                }

                findNavController().navigateToQuote(
                    navArgs.carGroupDetailed.quoteId,
                    PartnersPageUsageSource.Apply
                )
                return true
            }

            else -> return false
        }
    }

    fun pickPromo(promo: Promo?) {
        // The result listener can run after the fragment is detached; without this guard
        // findNavController would throw.
        if (!isAdded) return
        // A null promo sends a null code under the same key.
        setFragmentResult("pick_promo_req", bundleOf("promo_code_aeg" to promo?.code))
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so loading and pre-applying are not repeated when only
        // the view is recreated.
        with(viewModel) {
            carGroupDetails = navArgs.carGroupDetailed
            requestId = navArgs.requestId

            execute(promoResult, PromotionsLoader(this, navArgs.carGroupDetailed)::invoke)

            val promotion = navArgs.carGroupDetailed.priceDetails.promotionDetails
            val promo = promotion?.code;
            // Re-applies the code already set on the quote's price details, so the screen opens
            // with the current promotion.
            if(promo != null) {
                applyPromoCode(promo, true)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the binding here, which is why binding!! is only used after this
        // call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val composeView = binding!!.mPromoComposeView;

        composeView.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed together with
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed);
            setContent {
                // When the flag is off, nothing is composed and the Compose view stays empty.
                val isEnabled = viewModel.remoteConfigsManager.featureFlags.corporatePartnersEnabled
                if(isEnabled) {
                    val dismissed by spotlightViewModel.dismissed.collectAsState()
                    // remember keeps the selection across recompositions, but it is lost on
                    // configuration change.
                    val selectedPromo = remember { mutableStateOf<Promo?>(null) }
                    ThemedContent(false) {
                        PromoCodesListingContent(
                            viewModel,
                            selectedPromo,
                            dismissed,
                            onPartnerCardClick = viewModel::onClickPartnerCard,
                            onSpotlightDismiss = spotlightViewModel::onExitSpotlight,
                            onSpotlightClose = spotlightViewModel::onExitSpotlight
                        )
                    }
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives only as long as the view; a new one is built in onViewCreated when the
        // view is recreated.
        promoListAdapter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(this,
            binding!!.mIncludedLayout.toolbar,
            getString(R.string.title_promo_code)
        )

        promoListAdapter = LayoutAdapter(viewModel, R.layout.promo_code)
        binding!!.mPromoCodesList.attachAdapter(promoListAdapter)
        // repeatOnLifecycle stops collecting below STARTED and restarts at STARTED, so the list
        // and errors update only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.promoResultFlow.collect {
                    // Only success and failure are handled; any other result, such as loading, is
                    // ignored.
                    when (it) {
                        is UiResult.Success -> promoListAdapter.submitList(it.data.data)
                        is UiResult.Failure -> showFragmentError(it.throwable)
                        else -> {}
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; each
        // press hands off to a new PromoCodesBackCallback for this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PromoCodesBackCallback(this@PromoCodesListingFragment).handleOnBackPressed()
            }
        })
    }
}
