/*
 * Binds one car feature to a checkable card that shows the feature's localized value. The card is
 * checked while the listing view model's filters accept the feature, and a click passes the
 * feature to the view model's addFilter. Setting the feature, setting the view model and filter
 * emissions each set one dirty bit and request a rebind. executeBindings takes and clears the
 * bits, then updates the text, the checked state and the click listener according to which bits
 * were set.
 */
package app.databinding

import adapters.BindingAdapters
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import callback.ClickHandler
import com.google.android.material.card.MaterialCardView
import com.solvofen.lumiapp.data.models.CarFeature
import com.solvofen.lumiapp.home.listing.ui.CarListingFilter
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

class ItemCarFeatureBinding(bindingComponent: DataBindingComponent?, root: View) : CarListingBinding(bindingComponent, root, 1), ClickHandler.ClickCallback {
	/**
	 * Calls back into onClick when the card is clicked; it is attached only on a full rebind (bit
	 * 3).
	 */
	val clickHandler: ClickHandler
	// Card view whose checked state shows whether the feature is selected
	val cardView: MaterialCardView
	// Bit 0: filters, bit 1: car feature, bit 2: view model, bit 3: everything
	var dirtyFlags: Long
	// Text view showing the feature value
	val featureText: TextView

	// Initialize the required view
	init {
		// Overwritten with bit 3 by invalidateAll at the end of init.
		dirtyFlags = -1
		// Maps the layout's two bound views: index 0 is the card and index 1 is the feature text.
		val elements = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
		cardView = elements[0] as MaterialCardView

		cardView.tag = null
		featureText = elements[1] as TextView

		featureText.tag = null
		setRootTag(root)
		clickHandler = ClickHandler(this, 1)
		invalidateAll()
	}

	override fun onClick() {
		val local = savedState
		val animal = local as CarFeature?

		val listingViewModel = viewModel
		if (listingViewModel != null) {
			// Passes the clicked feature, which may be null, together with the other fixed
			// arguments; nothing happens while no view model is set.
			CarListingViewModel.addFilter(listingViewModel, null, animal, 5)
		}
	}

	override fun executeBindings() {
		val flags: Long
		val carListingFilters: CarListingFilter?

		synchronized(this) {
			// Taking and clearing the bits inside one lock keeps changes that arrive during this
			// pass for the next one.
			flags = dirtyFlags

			dirtyFlags = 0
		}

		val carFeature = savedState as CarFeature?
		val listingViewModel = viewModel
		// The masks check bits as follows: 15 is any change, 10 is a feature change or a full
		// rebind, and 8 is a full rebind only. Example: flags 4 (a new view model) gives 4 and 15
		// = 4, so the filters flow is re-registered and the card rechecked, while 4 and 10 = 0
		// leaves the text untouched.
		val flowValue: Long = flags and 15

		var isFeatureSelected = false
		var featureValue: String? = null

		if (flowValue != 0.toLong()) {
			if ((flags and 10).toInt() != 0) {
				if (carFeature != null) {
					// featureValue stays null when no feature is bound, so the text is then set to
					// null.
					featureValue = carFeature.value?.localized()
				}
			}

			val listingFilters: StateFlowImpl<*>? = listingViewModel?.filters
			// Observes the filters flow under local field id 0; its emissions come back through
			// onFieldChange and set bit 0.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, listingFilters)
			carListingFilters = listingFilters?.value as CarListingFilter?
			if (carListingFilters != null) {
				// Without filters the card is left unchecked.
				isFeatureSelected = carListingFilters.matchesFilterForItem(carFeature)
			}
		}

		// Updates the checked state when the feature, the filters or the view model changed
		if (flowValue != 0.toLong()) {
			cardView.isChecked = isFeatureSelected
		}

		if ((flags and 8).toInt() != 0) {
			BindingAdapters.bindClickListener(cardView, clickHandler)
		}

		// Checks whether the car feature changed
		if ((flags and 10).toInt() != 0) {
			// Binds the value to the text view
			TextBindingAdapters.setText(featureText, featureValue)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return (if (dirtyFlags == 0L) false else true)
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8
		}
		requestRebind()
	}

	/**
	 * Only local field id 0, the filters flow, is tracked; any other id returns false.
	 */
	override fun onFieldChange(selectedFilter: Any?, localFieldId: Int, validFlow: Int): Boolean {
		return when (localFieldId) {
			0 -> onChangeViewModelFilters(
				selectedFilter as StateFlow<*>?,
				validFlow
			)
			else -> false
		}

	}

	/**
	 * Change flag 0 sets bit 0 and reports true; any other flag reports false.
	 */
	private fun onChangeViewModelFilters(selectedFilter: StateFlow<*>?, validFlow: Int): Boolean {
		synchronized(this) {
			if (validFlow == 0) {
				dirtyFlags = dirtyFlags or 1
				return true
			} else {
				return false
			}
		}
	}

	override fun setVariable(localFieldId: Int, objectRef: Any?): Boolean {
		// Sets an object in data binding to the view

		if (15 == localFieldId) {
			savedState = objectRef as CarFeature?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 2
			}

			notifyPropertyChanged(15)
			requestRebind()
			return true

			// Variable id 35 holds the view model
		} else if (35 != localFieldId) {
			// Ids other than 15 and 35 are rejected so that the caller can detect an unknown
			// variable.
			return false
		}
		setViewModel(objectRef as CarListingViewModel?)
		return true
	}

	/**
	 * Marks bit 2 so that the next pass re-registers the filters flow and rechecks the card.
	 */
	fun setViewModel(viewModel: CarListingViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4
		}

		notifyPropertyChanged(35)
		requestRebind()
	}

}
