/*
 * Holds the time picker dialog's views as fields, with the layout root behind getRoot.
 */
package databinding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of `dialog_time_picker`, looked up by `LumiTimePicker.onCreateView`. */
class TimePickerBinding(
    private val rootView: ConstraintLayout,
    val noTimeSlotsTV: TextView,
    val timeOptionsRV: RecyclerView,
    val timePickerPositiveBtn: Button,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
