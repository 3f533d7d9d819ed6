/*
 * Shows the extra-km policy screen for an order passed in navigation arguments. onCreate copies
 * args.order into viewModel.orderState before any view exists, and onViewCreated then sets up the
 * toolbar with the policy title.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.ExtraKmPolicyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtraKmPolicyFragment : BaseFragment<ExtraKmPolicyBinding, ExtraKmPolicyViewModel>() {

    override val layoutId: Int = R.layout.extra_km_policy
    override val viewModel by viewModel<ExtraKmPolicyViewModel>()

    private val args : ExtraKmPolicyFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs again whenever the fragment is recreated, so orderState is reset from the same
        // arguments each time.
        viewModel.orderState.value = args.order
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            (binding as ExtraKmPolicyBinding).includedLayout.toolbar,
            getString(R.string.extra_km_policy),
        )
    }
}
