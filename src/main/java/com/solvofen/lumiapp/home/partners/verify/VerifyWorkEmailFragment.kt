/*
 * Shows the work-email verification screen by rendering VerifyWorkEmail over a view model supplied
 * by Koin, and asks that model to init and then generate an OTP once the view exists. When the
 * model emits VerifySuccess, it moves on to the promo screen and forwards the usageSource and
 * promo from its own navigation arguments.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBindingFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyWorkEmailFragment : BaseBindingFragment() {

    override val viewModel: VerifyWorkEmailViewModel by viewModel<VerifyWorkEmailViewModel>()

    private val navArgs: VerifyWorkEmailFragmentArgs by navArgs()

    /**
     * Returns the same instance as the property, typed as the generic base.
     */
    fun viewModel(): BaseViewModel<*, *> = viewModel

    override fun handleEffect(effect: ViewEffect): Boolean = when (effect) {
        VerifySuccess.INSTANCE -> {
            navigate(
                ActionVerifyWorkEmailFragmentToApplyPromoFragment(
                    usageSource = navArgs.usageSource,
                    promo = navArgs.promo
                )
            )
            // True marks the effect as consumed.
            true
        }

        else -> {
            // Unhandled effects go to the base class but are still reported as not consumed
            super.handleEffect(effect)
            false
        }
    }

    @Composable
    override fun ComposeContent() {
        VerifyWorkEmail(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.verify_your_work_email))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so each recreated view starts another OTP generation after
        // init.
        viewModel.init()
        viewModel.generateOtp()
    }

}
