/*
 * Binds one CarFeatureItem to a row with an icon, a title and a description. setVariable stores
 * the feature, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * pending bits under the lock, then writes the feature's three resource ids into the views.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.solvofen.lumiapp.data.models.CarFeatureItem
import com.solvofen.lumiapp.home.listing.ui.CarListViewModel

public class CarFeatureItemBinding3 private constructor(
  component: DataBindingComponent?,
  view: View,
`data`: kotlin.Array<Any?>,
) : CarFeatureItemBinding(component, view, `data`[1] as ImageView, `data`[2] as TextView) {
  /**
   * Bit 0x1 marks a new feature and 0x4 a full rebind. The starting -1 is replaced by 4 when init
   * calls invalidateAll.
   */
  public var pendingFlags: kotlin.Long = -1

  public val descriptionView: TextView

  public constructor(component: DataBindingComponent?, view: View) : this(component, view,
      androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, null, null))

  init {
    this.iconImage.setTag(null)
    (`data`[0] as ConstraintLayout).setTag(null)
    this.descriptionView = `data`[3] as TextView
    this.descriptionView.setTag(null)
    this.titleText.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  public override fun executeBindings() {
    var `dirtyFlags`: kotlin.Long = 0
    synchronized(this) {
        `dirtyFlags` = pendingFlags
        pendingFlags = 0
    }
    val feature = this.feature
    // Mask 0x5 joins both bits, so a new feature and a full rebind both refresh the views; pending
    // 0x4 alone gives 0x4, which is nonzero.
    val featureChanged = `dirtyFlags` and 0x5
    var title: Int = 0
    var icon: Int = 0
    var description: Int = 0
    // When feature is null the three ids keep their starting 0, and those zeros are still written
    // below.
    if (featureChanged != 0L && feature != null) {
      title = feature.title
      icon = feature.icon
      description = feature.description
    }
    if (featureChanged != 0L) {
      this.iconImage.setImageResource(icon)
      this.descriptionView.setText(description)
      this.titleText.setText(title)
    }
  }

  public override fun hasPendingBindings(): kotlin.Boolean {
    synchronized(this) {
      return pendingFlags != 0L
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      pendingFlags = 4
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: kotlin.Int,
    `object`: kotlin.Any?,
    fieldId: kotlin.Int,
  ): kotlin.Boolean {
    return false
  }

  public override fun setVariable(variableId: kotlin.Int, `object`: kotlin.Any?): kotlin.Boolean {
    // Id 15 carries the feature and 35 the view model. Any other id returns false, which tells the
    // caller the variable is not bound here.
    if (15 == variableId) {
      this.feature = `object` as CarFeatureItem?
      synchronized(this) {
        pendingFlags = pendingFlags or 0x1
      }
      notifyPropertyChanged(15)
      requestRebind()
    }
    else {
      if (35 != variableId) {
        return false
      }
      // The view model is accepted but not used by this binding
      `object` as CarListViewModel?
    }
    return true
  }
}
