@file:JvmName("EditTextExtensionsKt")

package extensions

import android.text.InputFilter
import android.widget.EditText

/**
 * Adds filter to the field's filters. A filter of the same class already there is replaced, so
 * calling this again (say with a new length limit) updates the limit instead of stacking limits.
 */
fun EditText.addInputFilter(filter: InputFilter) {
    filters = filters.filterNot { it.javaClass == filter.javaClass }.toTypedArray() + filter
}
