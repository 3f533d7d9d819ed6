/*
 * Shows a confirmation screen for a partner promo that arrives through the navigation arguments,
 * and lets the user apply it or cancel. Applying hands the promo back to an earlier screen as a
 * fragment result. Both choices then pop the back stack to the destination named by the usage
 * source.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplyPartnerPromoFragment : BaseBindingFragment() {

    override val viewModel by viewModel<AppViewModel>()
    private val navArgs by navArgs<ApplyPartnerPromoFragmentArgs>()

    @Composable
    override fun SetContent() {
        // Apply first publishes the promo under "company_result_key" and "result_company_code",
        // then pops back. Cancel only pops back, so no result is sent. With false as the inclusive
        // flag, the destination from usageSource.navigationSource stays on the stack, so that
        // screen is where the user lands.
        ApplyPartnerPromo(
            title = navArgs.title,
            amount = navArgs.promo.percentageDiscount,
            modifier = Modifier.fillMaxSize(),
            usageSource = navArgs.usageSource,
            onClickApply = {
                setFragmentResult(
                    "company_result_key",
                    bundleOf("result_company_code" to navArgs.promo)
                )
                findNavController()
                    .popBackStack(
                        navArgs.usageSource.navigationSource,
                        false
                    )
            },
            onClickCancel = {
                findNavController()
                    .popBackStack(
                        navArgs.usageSource.navigationSource,
                        false
                    )
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.partners_code_verification_title))
    }
}
