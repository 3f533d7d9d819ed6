/*
 * Offers a partner promo built from the navigation arguments, showing its percentage discount. The
 * user either accepts it, which hands the promo back to the calling screen as a fragment result,
 * or declines it, which leaves without a result. Both paths pop the back stack to the usage
 * source's navigation destination and keep that destination.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplyPartnerPromoBottomSheetFragment : RoundedBottomSheetFragment() {
    override val viewModel: AppViewModel by viewModel()
    val navArgs: ApplyPartnerPromoBottomSheetFragmentArgs by navArgs()

    @Composable
    override fun ColumnScope.RenderContent() {
        // Both callbacks are remembered with the fragment as key, so show receives stable lambdas
        // across recompositions.
        show(
            usageSource = navArgs.usageSource,
            amount = navArgs.promo.percentageDiscount,
            onClickCta = remember(this@ApplyPartnerPromoBottomSheetFragment) { ::submitResult },
            onClickNotNow =
                remember(this@ApplyPartnerPromoBottomSheetFragment) {
                    { findNavController().popBackStack(navArgs.usageSource.navigationSource, false); Unit }
                },
        )
    }

    /**
     * The result is set before the pop so it is already stored under "company_result_key" when the
     * caller returns. The listener must read the promo under "result_company_code".
     */
    private fun submitResult() {
        setFragmentResult(
            "company_result_key",
            bundleOf(Pair("result_company_code", navArgs.promo)),
        )
        findNavController().popBackStack(navArgs.usageSource.navigationSource, false)
    }
}
