/*
 * Shows the feedback composable in a bottom sheet dialog and feeds it the shared view model's
 * feedback state plus the sheet's live slide offset. The view model comes from the bookings
 * graph's back stack entry, so it is the same instance the bookings screen uses and it outlives
 * this sheet. When the view is created, the sheet first hooks its slide callback and then asks the
 * view model for the questions. It then collects the view model's actions while started and
 * dismisses itself on NavBack.
 */
package com.solvofen.lumiapp.home.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.theme.ThemedContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.mybooking.MyBookingNavAction
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The post-pickup feedback sheet: the questions the server sends for the booking being rated, a
 * rating for each, a comment, and submit. It shares the my-bookings view model (scoped to the
 * bookings graph), which sends the answers and closes the sheet.
 */
class FeedbackBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The bookings_graph entry must be on the back stack when this property is first read.
     * Otherwise getBackStackEntry throws IllegalArgumentException.
     */
    val viewModel: MyBookingViewModel by viewModel(ownerProducer = {
        findNavController().getBackStackEntry(R.id.bookings_graph)
    })

    /**
     * The arguments are only read on submit, through navArgs.value, which builds them from the
     * fragment's arguments bundle.
     */
    val navArgs = navArgs<FeedbackBottomSheetFragmentArgs>()

    /** How far the sheet is slid open (the bottom sheet's slide offset). */
    @JvmField
    val sheetStateFlow = MutableStateFlow(0f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even though the fragment may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.feedbackResult.collectAsState()
                // Collecting the offset as state recomposes this content on each slide, and the
                // lambda below then gives FeedbackContent the latest value.
                val slide by sheetStateFlow.collectAsState()
                ThemedContent(false) {
                    FeedbackContent(
                        uiState = uiState,
                        onBottomSheetSlide = { slide },
                        onRatingChange = viewModel::onRatingChange,
                        onCommentTextChange = { viewModel.feedbackText = it.text },
                        onClickCallUs = viewModel::onClickCallUs,
                        onClickClose = viewModel::onClickClose,
                        onClickSubmit = { viewModel.submit(navArgs.value.order) },
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // State changes are ignored; only the continuous offset is forwarded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            // This fires repeatedly while the sheet is dragged or settles. The offset runs from 0
            // when collapsed to 1 when expanded and goes negative toward hidden.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                sheetStateFlow.value = slideOffset
            }
        })
        // The questions are requested every time the view is created, so a recreated view fetches
        // them again.
        viewModel.fetchFeedbackQuestions()
        // Closing and submitting go back from the sheet; the my-bookings screen takes the others.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view drops below STARTED and is relaunched when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { action ->
                    when (action) {
                        // Only NavBack acts here, and the else branch silently ignores every other
                        // action.
                        MyBookingNavAction.NavBack -> dismiss()
                        else -> Unit
                    }
                }
            }
        }
    }
}
