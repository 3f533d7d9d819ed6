/*
 * Hosts the loyalty program registration screen. It reads navigation arguments, passes them to the
 * view model in onCreate, then fills the toolbar and a Compose slot in the base layout, handing
 * the fragment itself to the composable content. When a LoyaltyProgramRegistered effect arrives,
 * it posts the program and customer identifier as a fragment result and pops back, so a caller
 * listening on that result key receives the registration.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.home.booking.ui.payment.LoyaltyProgramRegistered
import app.databinding.ComposeSlotBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

class RegisterLoyaltyProgramFragment :
    BaseFragment<ComposeSlotBaseBinding, RegisterLoyaltyProgramViewModel>() {

    val navArgs by navArgs<RegisterLoyaltyProgramFragmentArgs>()
    override val layoutId: Int
        get() = R.layout.compose_slot_base

    override val viewModel: RegisterLoyaltyProgramViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so setup happens once per fragment instance rather
        // than on each view recreation.
        viewModel.setup(
            navArgs.loyaltyProgram,
            navArgs.lastUsedReward
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.innerBinding.toolbar.apply {
            this@RegisterLoyaltyProgramFragment.setupToolbar(
                this,
                getString(navArgs.loyaltyProgram.registerTitle)
            )
        }

        binding!!.composeView.apply {
            // Tears the composition down with the view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    LoyaltyProgramContent(this@RegisterLoyaltyProgramFragment)
                }
            }
        }
    }

    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is LoyaltyProgramRegistered -> {
                // The result key and bundle entry name must match what the listening caller reads.
                setFragmentResult(
                    "loyalty_registration_key",
                    bundleOf(
                        "registered_loyalty_result" to RegisterLoyaltyProgramResult(
                            effect.program,
                            effect.customerIdentifier
                        )
                    )
                )
                findNavController().popBackStack()
                // Marks the effect as handled; any other effect goes to the base handler and
                // returns false regardless.
                return true
            }
        }

        super.handleEffect(effect)
        return false
    }
}
