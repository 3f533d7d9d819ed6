/*
 * Binds one car make to a checkable card that shows the make's localized name. The card is checked
 * while the listing view model's filters match the make, and a click adds the make as a filter.
 * Inputs arrive through setVariable, setViewModel and filter emissions routed by onFieldChange,
 * and each of these only sets a dirty bit and requests a rebind. executeBindings later clears the
 * bits and touches just the views that depend on them.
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
import com.solvofen.lumiapp.data.models.CarMake
import com.solvofen.lumiapp.home.listing.ui.CarListingFilter
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

class CarMakeItemBinding(bindingComponent: DataBindingComponent?, root: View) : CarListingBinding(bindingComponent, root, 1), ClickHandler.ClickCallback {

	/**
	 * Reports clicks on the card to onClick with source id 1; it is bound to the card only during
	 * a full rebind.
	 */
	val clickHandler: ClickHandler

	// Card view whose checked state shows whether the make is selected
	val cardView: MaterialCardView
	// Bit 0: filters, bit 1: car make, bit 2: view model, bit 3: everything
	var dirtyFlags: Long
	// Text view showing the make name
	val nameText: TextView

	// Initialize the required view
	init {
		// Replaced by bit 3 alone when invalidateAll runs at the end of init, so the first pass
		// refreshes every view.
		dirtyFlags = -1
		// Finds the two bound views: the card at index 0 and the name text at index 1.
		val elements = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
		cardView = elements[0] as MaterialCardView
		cardView.tag = null
		nameText = elements[1] as TextView
		nameText.tag = null
		setRootTag(root)
		clickHandler = ClickHandler(this, 1)
		invalidateAll()
	}

	override fun onClick(sourceId: Int) {
		val local = savedState
		val animal = local as CarMake?

		val listingViewModel = viewModel
		// A click before a view model is bound is ignored.
		if (listingViewModel != null) {
			listingViewModel.addFilter(carMake = animal)
		}
	}

	override fun executeBindings() {
		val flags: Long

		// Copies and resets the bits atomically, so later changes are kept for the next pass.
		synchronized(this) {
			flags = dirtyFlags

			dirtyFlags = 0
		}

		val carMake = this.savedState as CarMake?

		val listingViewModel = viewModel
		// Example: after only a filter emission the flags are 1, so 1 and 15 = 1 rechecks the
		// card, but 1 and 10 = 0 skips the name, leaving makeName null and unused. After
		// setVariable the flags are 2, so both the name and the checked state refresh.
		val flowValue: Long = flags and 15

		var isSelectedMake = false
		var makeName: String? = null
		var carListingFilters: CarListingFilter? = null

		if (flowValue != 0.toLong()) {
			if ((flags and 10).toInt() != 0) {
				makeName = carMake?.name?.localized()
			}

			val listingFilters: StateFlow<*>? = listingViewModel?.filters
			// Re-registers local field id 0 on every pass that reaches here, so a replaced view
			// model's filters flow becomes the observed one.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, listingFilters)
			carListingFilters = listingFilters?.value as CarListingFilter?

			if (carListingFilters != null) {
				isSelectedMake = carListingFilters.matchesFilter(carMake)
			}
		}

		// Updates the checked state when the make, the filters or the view model changed
		if (flowValue != 0.toLong()) {
			cardView.isChecked = isSelectedMake
		}

		if ((flags and 8).toInt() != 0) {
			// Attaching the listener only under bit 3 keeps ordinary updates from rebinding it.
			BindingAdapters.bindClickListener(cardView, clickHandler)
		}

		// Checks whether the car make changed
		if ((flags and 10).toInt() != 0) {
			// Binds the value to the text view
			TextBindingAdapters.setText(nameText, makeName)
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

	override fun onFieldChange(localFieldId: Int, trackFilter: Any?, validFlow: Int): Boolean {
		return when (localFieldId) {
			0 -> onChangeViewModelFilters(
				trackFilter as StateFlow<*>?,
				validFlow
			)
			else -> false
		}
	}

	/**
	 * Change flag 0 marks the filters bit and returns true; other flags are ignored.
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

	override fun setVariable(elements: Int, carMakeData: Any?): Boolean {
		// Sets an object in data binding to the view
		if (15 == elements) {
			savedState = carMakeData as CarMake?

			synchronized(this) {
				dirtyFlags = dirtyFlags or 2
			}

			notifyPropertyChanged(15)
			requestRebind()
			return true
		}
		// Variable id 35 holds the view model
		else if (35 != elements) {
			// Only ids 15 (make) and 35 (view model) are accepted.
			return false
		}
		setViewModel(
			carMakeData as CarListingViewModel?
		)

		return true
	}

	fun setViewModel(viewModel: CarListingViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4
		}

		notifyPropertyChanged(35)
		requestRebind()
	}
}
