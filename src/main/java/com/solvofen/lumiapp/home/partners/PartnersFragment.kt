/*
 * Shows the partner discounts screen in Compose, backed by PartnersViewModel, and turns the view
 * model's navigation events into fragment navigation. The navigation arguments supply the usage
 * source, navigation source and quote id. onCreate passes the quote id to the view model, and
 * handleAction picks the next destination from the usage source, a remote feature flag and the
 * chosen promo's domains.
 */
package com.solvofen.lumiapp.home.partners

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.navigate
import com.solvofen.lumiapp.config.RemoteConfigsManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnersFragment : BaseBindingFragment() {
    override val viewModel: PartnersViewModel by viewModel<PartnersViewModel>()

    fun viewModel(): BaseViewModel<*, *> {
        return viewModel
    }

    private val args: PartnersFragmentArgs by navArgs()

    override fun handleAction(action: UiEvent): Boolean {
        if (action is NavigateToApplyPromo) {
            val isPreApply = args.usageSource == PartnersPageUsageSource.Apply
            // configLazy is resolved on its first .value access here, so declaring it lower in the
            // class does not matter.
            val isAvailable = isPreApply && configLazy.value.featureFlags.corporatePartnersVerificationEnabled

            val promo = action.promo
            // isAvailable already requires isPreApply, so an Apply source with the flag on and
            // empty domains goes to the apply sheet, while the same promo with one domain goes to
            // work-email validation.
            if (!isAvailable || !isPreApply || promo.domains.isNullOrEmpty()) {
                navigate(
                    ActionPartnersToApplyPartnerDiscountSheet(
                        usageSource = args.usageSource, promo = promo
                    )
                )
            } else {
                navigate(
                    ActionPartnersToValidateWorkEmailFragment(
                            usageSource = args.usageSource,
                            promo = promo,
                            navSource = args.navSource,
                            quoteId = args.quoteId
                        )
                )

            }

            // Returning true marks the event as consumed by this fragment.
            return true
        } else if (action == NavigateToAddCompanyForm.INSTANCE) {
            navigate(ActionPartnersToAddCompanyDetailsForm(args.usageSource))
            return true
        }

        // Events this fragment does not match are passed to the base handler.
        super.handleAction(action)
        return false
    }


    @Composable
    override fun ComposeContent() {
        PartnersScreen(viewModel)
    }

    private val configLazy: Lazy<RemoteConfigsManager> = inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.discounts))

        val vm = viewModel
        val quoteId = args.quoteId
        // Hands the quote id from the navigation arguments to the view model each time the
        // fragment is created.
        vm.setup(quoteId)
    }

}
