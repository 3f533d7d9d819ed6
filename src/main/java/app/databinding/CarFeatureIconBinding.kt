package app.databinding

import adapters.ImageSizeTarget
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.CarFeature
import com.solvofen.lumiapp.home.details.ui.CarDetailsViewModel
import textinput.TextBindingAdapters

/**
 * Shows one feature's value with its icon beside the text. It registers no observables, so
 * onFieldChange ignores every field.
 */
class CarFeatureIconBinding(elem: DataBindingComponent?, rootElem: View) : SavedStateBinding(elem, rootElem, 0) {
	// Text view showing the feature value with its icon
	val featureText: TextView
	// Bit 0: feature, bit 2: everything
	var dirtyFlags: Long

	// Initialize the required view
	init {
		// invalidateAll at the end of init replaces this, leaving only bit 2 set.
		dirtyFlags = -1
		val views = ViewDataBinding.mapBindings(elem, rootElem, 1, null, null)
		// Assign a featured text view to featureText to show the feature value
		featureText = views[0] as TextView
		featureText.tag = null
		setRootTag(rootElem)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return (if (dirtyFlags == 0L) false else true)
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4
		}
		requestRebind()
	}

	override fun onFieldChange(fieldFlag: Int, arg: Any?, flowFlag: Int): Boolean {
		return false
	}

	override fun setVariable(varId: Int, objectVal: Any?): Boolean {
		// Sets an object in data binding to the view
		if (15 == varId) {
			savedState = objectVal as CarFeature?
			synchronized(this) {
				dirtyFlags = dirtyFlags or 1
			}

			notifyPropertyChanged(15)
			requestRebind()
			return true
		} else if (35 != varId) {
			// False tells the caller this layout has no variable with that id.
			return false
		}
		// The view model is accepted but not used by this layout
		objectVal as CarDetailsViewModel?
		return true
	}

	override fun executeBindings() {
		val flag: Long
		val featureValue: String?
		val featureIcon: String?

		synchronized(this) {
			flag = dirtyFlags

			dirtyFlags = 0
		}

		// The bound feature
		(savedState as CarFeature?).let {
			val carFeature = it

			// Reads the value and the icon when the feature changed
			if (flag and 5 != 0.toLong()) {
				featureValue = carFeature?.value?.localized()
				featureIcon = carFeature?.icon
			} else {
				featureValue = null
				featureIcon = null
			}
			// Checks whether the feature changed
			if (flag and 5 != 0.toLong()) {
				// Binds the value to the text view
				TextBindingAdapters.setText(featureText, featureValue)

				// Used as both width and height, so the icon is loaded as a square of the medium
				// margin size.
				val existsAlreadyInWatchlist = featureText.resources.getDimension(R.dimen.view_margin_medium)
				// A feature without an icon starts no image request.
				if (featureIcon != null) {
					// Loads the icon as a bitmap sized to the dimension above
					Glide.with(featureText.context)
						.asBitmap()
						.load(featureIcon)
						.into(ImageSizeTarget(featureText, existsAlreadyInWatchlist.toInt(), existsAlreadyInWatchlist.toInt()))
				}
			}
		}
	}
}
