package adapters

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A click on [view] lists [items] in a dialog; the picked item's index goes to [onSelected].
 */
class StringArrayClickListener(
    private val items: Array<String>,
    private val onSelected: ((Int) -> Unit)?,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(view.context)
            .setItems(items) { dialog, which ->
                onSelected?.invoke(which)
                dialog.dismiss()
            }
            .show()
    }
}
