/*
 * Shows the rental policies screen as Compose content inside a data-bound fragment layout. After
 * the base view setup, it either hides the app bar or sets it up as a titled toolbar with
 * navigation, logs an opening event, and mounts the composable with this fragment passed in.
 */
package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.BaseComposeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.ThemedContent

class RentalPoliciesFragment : BaseFragment<BaseComposeBinding, RentalPoliciesViewModel>() {
    override val layoutId: Int = R.layout.include_compose_view

    override val viewModel: RentalPoliciesViewModel by viewModel()
    private val analytics: AnalyticsFlows by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if we should hide the app bar
        val hideAppBar = arguments?.getBoolean("hide_app_bar_key") == true

        // A missing bundle or key makes the comparison false, so the toolbar is shown by default.
        if (hideAppBar) {
            binding!!.includedToolbar.appBar.visibility = View.GONE
        } else {
            setupToolbar(
                toolbar = binding!!.includedToolbar.toolbar,
                title = getString(R.string.label_rental_policies),
                showNavigation = true
            )
        }

        // This is sent on every onViewCreated, so a recreated view logs it again.
        analytics.sendEvent(Event("offer_tab_opened", hashMapOf()))
        // This ties the composition to the view's lifecycle, so it is disposed when the fragment's
        // view is destroyed, not the fragment itself.
        binding!!.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding!!.composeView.setContent {
            ThemedContent(false) {
                RentalPoliciesComposable(this@RentalPoliciesFragment)(currentComposer, 0)
            }
        }
    }
}
