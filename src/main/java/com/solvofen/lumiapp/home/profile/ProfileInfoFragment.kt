/*
 * Shows the profile info screen with a toolbar titled by the settings string, and unlike
 * ProfileFragment it shows the navigation icon. It binds the ProfileBinding3 layout and reaches
 * the toolbar through its included layout. It never calls viewModel.setup() itself, so it shows
 * whatever state the shared instance already holds.
 */
package com.solvofen.lumiapp.home.profile

import android.os.Bundle
import android.view.View
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.ProfileBinding3
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.databinding.ViewDataBinding

class ProfileInfoFragment : BaseFragment<ViewDataBinding, ProfileViewModel>() {

    /**
     * Same profile_graph-scoped ViewModel as ProfileFragment, so both screens read the same user
     * state.
     */
    override val viewModel: ProfileViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_graph) })

    override val layoutId: Int = R.layout.profile_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            (binding as ProfileBinding3).includedLayout.toolbar,
            getString(R.string.settings),
            showNavigation = true
        )
    }
}
