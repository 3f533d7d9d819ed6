/*
 * Binds one car class to a selectable card. The name text shows the class name, the card is
 * checked when the listing view model's current filters match the class, and a click adds the
 * class as a filter. setVariable and setViewModel store their inputs and set dirty bits, and
 * filter emissions set bit 0 through onFieldChange. executeBindings then uses up all pending bits
 * in one pass and updates only the views that the changed inputs affect.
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
import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.home.listing.ui.CarListingFilter
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

class CarClassItemBinding(bindingComponent: DataBindingComponent?, root: View) : CarListingBinding(bindingComponent, root, 1), ClickHandler.ClickCallback {

	/**
	 * Built with this binding as its callback and source id 1, so clicks on the card arrive in
	 * onClick; it is attached to the card only on a full rebind (bit 3).
	 */
	val clickHandler: ClickHandler

	// Card view whose checked state shows whether the class is selected
	val cardView: MaterialCardView
	// Bit 0: filters, bit 1: car class, bit 2: view model, bit 3: everything
	var dirtyFlags: Long
	// Text view showing the class name
	val nameText: TextView

	// Initialize the required view
	init {
		// Starts with every bit set. invalidateAll below then replaces this with bit 3 alone,
		// which still reaches every branch of executeBindings because each mask there includes 8.
		dirtyFlags = -1
		// Looks up the layout's two bound views: index 0 is the card and index 1 is the name text.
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
		// With no view model bound, the click does nothing; with no class bound, null is passed to
		// addFilter.
		val animal = local as CarClass?

		val listingViewModel = viewModel
		if (listingViewModel != null) {
			listingViewModel.addFilter(carClass = animal)
		}
	}

	override fun executeBindings() {
		val flags: Long

		// Reads and clears the bits under the lock, so a change that arrives while the views are
		// being updated sets fresh bits for the next pass.
		synchronized(this) {
			flags = dirtyFlags

			dirtyFlags = 0
		}

		val carClass = this.savedState as CarClass?
		val listingViewModel = viewModel
		// Mask 15 covers all four bits, and mask 10 is bits 1 and 3. Example: flags 2 (a new
		// class) gives 2 and 15 = 2 and 2 and 10 = 2, so the name and the checked state refresh,
		// while 2 and 8 = 0 leaves the click listener alone. Flags 1 (a filter emission) refreshes
		// only the checked state.
		val flowValue: Long = flags and 15

		var isSelectedClass = false
		var carClassName: String? = null
		var carListingFilters: CarListingFilter? = null

		if (flowValue != 0.toLong()) {
			if ((flags and 10).toInt() != 0) {
				carClassName = carClass?.name?.localized()
			}

			val listingFilters: StateFlow<*>? = listingViewModel?.filters
			// Registers the current filters flow under local field id 0, the id that onFieldChange
			// matches, so each emission marks bit 0 and schedules a rebind.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, listingFilters)

			carListingFilters = listingFilters?.value as CarListingFilter?
			if (carListingFilters != null) {
				isSelectedClass = carListingFilters.matchesFilter(carClass)
			}
		}

		// Updates the checked state when the class, the filters or the view model changed
		if (flowValue != 0.toLong()) {
			cardView.isChecked = isSelectedClass
		}

		if ((flags and 8).toInt() != 0) {
			BindingAdapters.bindClickListener(cardView, clickHandler)
		}

		// Checks whether the car class changed
		if ((flags and 10).toInt() != 0) {
			// Binds the value to the text view
			TextBindingAdapters.setText(nameText, carClassName)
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

	override fun onFieldChange(localFieldId: Int, flow: Any?, changeFlag: Int): Boolean {
		return when (localFieldId) {
			0 -> onChangeViewModelFilters(
				flow as StateFlow<*>?,
				changeFlag
			)
			else -> false
		}
	}

	/**
	 * Returns true only for change flag 0, which tells the framework that a rebind is needed; any
	 * other flag leaves the bits unchanged.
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

	override fun setVariable(elements: Int, targetObject: Any?): Boolean {

		// Sets an object in data binding to the view
		if (15 == elements) {
			// The class is kept in savedState, which both onClick and executeBindings read back.
			savedState = targetObject as CarClass?

			synchronized(this) {
				dirtyFlags = dirtyFlags or 2
			}

			notifyPropertyChanged(15)
			requestRebind()
			return true
		}
		// Variable id 35 holds the view model
		else if (35 != elements) {
			// Any id other than 15 or 35 returns false, signalling that this layout has no such
			// variable.
			return false
		}

		val viewModel = targetObject as CarListingViewModel?
		setViewModel(viewModel)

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
