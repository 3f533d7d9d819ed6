/*
 * Hosts a two-tab booking summary screen: a ViewPager2 with a book tab and an extend tab, titled
 * by a TabLayoutMediator and topped by a toolbar and a Compose banner. The screen's navigation
 * arguments are turned into a separate argument bundle for each page's fragment. isBookingExtended
 * chooses the store and the action type for the second tab. Once the view is created, the same
 * flag also sets the view model's initial loading state.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.BookingTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingSummaryTabsFragment : BaseFragment<BookingTabsBinding, BookingSummaryViewModel2>() {
	override val layoutId = R.layout.booking_tabs

	override val viewModel: BookingSummaryViewModel2 by viewModel()

	val navArgs: BookingSummaryTabsFragmentArgs by navArgs()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return super.onCreateView(inflater, container, savedInstanceState).also {
			(binding!! as BookingTabsBinding).composeView.apply {
				// Ties the banner's composition to the fragment's view lifecycle, disposing it
				// when that view is destroyed.
				setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
				setContent(lambda_banner)
			}
		}
	}

	/**
	 * Item count is fixed at 2, so createFragment only sees positions 0 and 1, and the else branch
	 * builds the second tab.
	 */
	inner class TabsPagerAdapter(fa: BookingSummaryTabsFragment) : FragmentStateAdapter(fa) {
		override fun getItemCount(): Int {
			return 2
		}

		override fun createFragment(position: Int) = when (position) {
			0 -> {
				BookingSummaryFragment().apply {
					// A membership promotion's summary is forced active (not an error), its other fields
					// kept from the passed-in value; null when no summary was passed. The membership code
					// is the first index past this version's promotion types, which no screen sends.
					val loyaltySummary = if (navArgs.promotionType == PromotionType.entries.size) {
						navArgs.loyaltySummary?.copy(
								isError = false,
						)
					} else {
						navArgs.loyaltySummary
					}
					arguments = BookingSummaryFragmentArgs(navArgs.order, loyaltySummary, navArgs.promotionType, navArgs.isBookingExtended).toBundle()
				}
			}

			else -> {
				BookingSummaryExtendedFragment().apply {
					// Example: an extended booking gets the pickup branch id and EXTEND; any other
					// booking gets the drop-off branch id and SWITCH.
					arguments = BookingSummaryExtendedFragmentArgs(
							navArgs.order,
							storeId = when (navArgs.isBookingExtended) {
								true -> navArgs.order.pickupBranch.id
								else -> navArgs.order.dropOffBranch.id
							},
							bookingActionType = when (navArgs.isBookingExtended) {
								true -> BookingActionType.EXTEND
								else -> BookingActionType.SWITCH
							}
					).toBundle()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val toolbar = (binding!! as BookingTabsBinding).pagerHeader.toolbar
		setupToolbar(toolbar, getString(R.string.booking_summary))
		// Loading starts true only for an extended booking and false otherwise.
		viewModel.isLoading.value = navArgs.isBookingExtended
		toolbar.setNavigationOnClickListener {
			activity?.onBackPressed()
		}
		val adapter = TabsPagerAdapter(this)
		val pager = (binding!! as BookingTabsBinding).pager

		// The adapter must be set before attach(), which throws if the pager has no adapter.
		pager.adapter = adapter
		val tabs = (binding!! as BookingTabsBinding).tabs

		val mediator = TabLayoutMediator(tabs, pager) { tab, position ->
			when (position) {
				0 -> tab.setText(R.string.book)
				else -> tab.setText(R.string.extend)
			}
		}
		mediator.attach()
	}
}
