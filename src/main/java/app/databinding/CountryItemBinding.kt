/*
 * Binds a Country row with a name text, a code text and a flag image, and shows the flag only when
 * the row's country matches the view model's selected country. setVariable, setViewModel and
 * onFieldChange set dirty bits; onFieldChange runs when the registered selectedCountry flow emits.
 * executeBindings updates only the views whose inputs changed. The binding is also its own
 * ActionListener callback, so a tap on the row is handled in onClick.
 */
package app.databinding

import adapters.BindingAdapters
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import callback.ActionListener
import com.solvofen.lumiapp.common.presentation.country.CountrySelectAction
import com.solvofen.lumiapp.common.presentation.country.CountrySelectViewModel
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.SelectionType
import textinput.TextBindingAdapters

public class CountryItemBinding private constructor(
  component: DataBindingComponent?,
  view: View,
`data`: kotlin.Array<Any?>,
) : CountrySelectItemBinding(component, view, `data`[3] as ImageView, `data`[1] as TextView,
    `data`[2] as TextView), ActionListener.Listener {
  /**
   * Bits: 0x1 means selectedCountry emitted, 0x2 country set, 0x4 view model set, and 0x8 is the
   * full rebind set by invalidateAll.
   */
  public var pendingFlags: kotlin.Long = -1

  public val rootLayout: ConstraintLayout

  public val clickListener: ActionListener

  public constructor(component: DataBindingComponent?, view: View) : this(component, view,
      androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, null, null))

  init {
    this.flagImage.setTag(null)
    this.rootLayout = `data`[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.nameText.setTag(null)
    this.codeText.setTag(null)
    setRootTag(view)
    // Created once here and attached to rootLayout only on a full rebind, bit 0x8.
    clickListener = ActionListener(this, 1)
    invalidateAll()
  }

  /**
   * Without a view model a tap does nothing. With one, the row's country becomes selectedCountry,
   * and if it is not null, ConfirmSelectionAndUp carries it.
   */
  public override fun onClick(sourceId: kotlin.Int) {
    val `object` = country
    val androidxDatabindingViewDataBinding = viewModel
    if (androidxDatabindingViewDataBinding != null) {
      androidxDatabindingViewDataBinding.selectedCountry.value = `object`
      androidxDatabindingViewDataBinding.sendAction(CountrySelectAction.ConfirmSelectionAndUp(`object` ?: return))
    }
  }

  public override fun executeBindings() {
    var showCode: Boolean = true
    var isSelected: Boolean = false
    var `dirtyFlags`: kotlin.Long = 0
    synchronized(this) {
        `dirtyFlags` = pendingFlags
        pendingFlags = 0
    }
    val `object` = country
    val androidxDatabindingViewDataBinding = viewModel
    // Mask 0xf covers every bit, so any change recomputes the selection state.
    val anyChanged = `dirtyFlags` and 0xf
    var codeString: String? = null
    var nameString: String? = null
    if (anyChanged != 0L) {
      val countryChanged = `dirtyFlags` and 0xa
      if (countryChanged != 0L) {
        val name = if (`object` != null) `object`.name else null
        nameString = if (name != null) name.localized() else null
      }
      val code = if (`object` != null) `object`.code else null
      val androidxDatabindingObservableFieldComSolvofenLumiappDataModelsCountrySelectedCountry = if (androidxDatabindingViewDataBinding != null) {
        androidxDatabindingViewDataBinding.selectedCountry
      } else {
        null
      }
      // Registering slot 0 on every pass moves the subscription to the current view model's
      // selectedCountry, so its emissions reach onFieldChange as localFieldId 0.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, androidxDatabindingObservableFieldComSolvofenLumiappDataModelsCountrySelectedCountry)
      codeString = if (countryChanged != 0L) nameText.resources.getString(2132018550, code) else null
      val selected = androidxDatabindingObservableFieldComSolvofenLumiappDataModelsCountrySelectedCountry?.value as Country?
      isSelected = (if (selected != null) selected.code else null) == code
      // showCode stays true only when bit 0x4 or 0x8 is set, a view model exists and its
      // selectionType is exactly SelectionType.CountryCode. A country change alone (0x2) gives
      // false, but nameText visibility is written only under 0xc.
      if ((`dirtyFlags` and 0xc) == 0L || androidxDatabindingViewDataBinding == null ||
          androidxDatabindingViewDataBinding.selectionType.value !== SelectionType.CountryCode) {
        showCode = false
      }
    }
    else {
      showCode = false
    }
    if (anyChanged != 0L) {
      BindingAdapters.setVisible(this.flagImage, isSelected)
    }
    if ((`dirtyFlags` and 0x8) != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener)
    }
    if ((`dirtyFlags` and 0xa) != 0L) {
      TextBindingAdapters.setText(this.nameText, codeString)
      TextBindingAdapters.setText(this.codeText, nameString)
    }
    if ((`dirtyFlags` and 0xc) != 0L) {
      BindingAdapters.setVisible(this.nameText, showCode)
    }
  }

  public override fun hasPendingBindings(): kotlin.Boolean {
    synchronized(this) {
      return pendingFlags != 0L
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      pendingFlags = 8
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: kotlin.Int,
    `object`: kotlin.Any?,
    fieldId: kotlin.Int,
  ): kotlin.Boolean {
    // Only slot 0 is tracked, and only fieldId 0 marks it dirty. A true result signals that a
    // rebind is needed.
    if (localFieldId != 0) {
      return false
    }
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags = pendingFlags or 0x1
      }
      return true
    }
    return false
  }

  public override fun setVariable(variableId: kotlin.Int, `object`: kotlin.Any?): kotlin.Boolean {
    // Id 15 carries the Country and id 35 the view model; unknown ids return false.
    if (15 == variableId) {
      country = `object` as Country?
      synchronized(this) {
        pendingFlags = pendingFlags or 0x2
      }
      notifyPropertyChanged(15)
      requestRebind()
    }
    else {
      if (35 != variableId) {
        return false
      }
      setViewModel(`object` as CountrySelectViewModel?)
    }
    return true
  }

  public fun setViewModel(viewModel: CountrySelectViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      pendingFlags = pendingFlags or 0x4
    }
    notifyPropertyChanged(35)
    requestRebind()
  }
}
