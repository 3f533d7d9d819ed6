/*
 * Hosts the extended booking history screen as a bottom sheet dialog whose body is Compose content
 * placed in the compose_only layout. onCreate copies the order from the navigation arguments into
 * the Koin view model's orderState and then applies the dialog style. onCreateView lets the base
 * class inflate the view, then reaches the composeView through the binding and hands this fragment
 * to ExtendedBookingHistoryComposable.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBottomDialogFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import app.databinding.ComposeOnlyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.ui.theme.ThemedContent

class ExtendedBookingHistoryBottomSheet : BaseBottomDialogFragment() {
    override val layoutResId: Int = R.layout.compose_only
    /**
     * Exposes the same instance that onCreate seeds, so the base class and the sheet work on one
     * view model.
     */
    override val viewModel get() = viewModelHolder
    private val viewModelHolder: ExtendedBookingHistoryViewModel by koinViewModel()
    private val navArgs: ExtendedBookingHistoryBottomSheetArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so orderState already holds the order when the
        // content below is first composed.
        viewModelHolder.orderState.value = navArgs.order
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (binding!! as ComposeOnlyBinding).composeView.apply {
            // The composition follows the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and set up again if the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent(false) {
                ExtendedBookingHistoryComposable(this@ExtendedBookingHistoryBottomSheet)
            } }
        }
        return view
    }

}
