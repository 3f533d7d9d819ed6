package adapters

import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.common.utils.formatPriceFromString

/**
 * Text-view adapters of the bindings: prices in the app's currency format, texts and start icons
 * given by resource, input filters. One definition for the copies the bindings imported from
 * `adapters` and `app.widgets.adapters`. Waits in pending for `common.utils.formatPriceFromString`.
 */
object TextViewBindingAdapters {

    /** The amount with its currency; a missing or unreadable amount shows the dash. */
    @JvmStatic
    fun setPrice(view: TextView, amount: String?, currency: String?) {
        view.text = formatPriceFromString(view.context, amount, currency)
    }

    @JvmStatic
    fun setPriceText(view: TextView, amount: String?, currency: String?) = setPrice(view, amount, currency)

    @JvmStatic
    fun price(view: TextView, amount: String?, currency: String?) = setPrice(view, amount, currency)

    @JvmStatic
    fun setAmount(view: TextView, amount: String?, currency: String?) = setPrice(view, amount, currency)

    /** A zero resource clears the text. */
    @JvmStatic
    fun setTextRes(view: TextView, @StringRes textRes: Int) {
        if (textRes == 0) view.text = null else view.setText(textRes)
    }

    /** The start icon by resource; null or zero removes it. */
    @JvmStatic
    fun setStartIcon(view: TextView, @DrawableRes icon: Int?) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
    }

    @JvmStatic
    fun setDrawableStart(view: TextView, @DrawableRes icon: Int?) = setStartIcon(view, icon)

    @JvmStatic
    fun drawableStart(view: TextView, @DrawableRes icon: Int?) = setStartIcon(view, icon)

    /** Adds the filter to the ones the view has. */
    @JvmStatic
    fun addFilter(view: TextView, filter: InputFilter) {
        view.filters = view.filters + filter
    }

    /** A delete key press reports the field's id to the handler; the key still reaches the field. */
    @JvmStatic
    fun setEditorActionHandler(view: TextView, handler: ((Any?) -> Unit)?) {
        view.setOnKeyListener(handler?.let { onDelete ->
            View.OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) onDelete(v.id)
                false
            }
        })
    }

    /** An input layout's error goes away as soon as its text is edited. */
    @JvmStatic
    fun setTextWatcher(layout: TextInputLayout) {
        layout.editText?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                layout.error = null
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }
}
