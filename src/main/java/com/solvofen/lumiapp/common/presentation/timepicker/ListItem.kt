/*
 * Models the time list's two row kinds, a header text and a time slot, each carrying its layout
 * resource as the adapter's view type.
 */
package com.solvofen.lumiapp.common.presentation.timepicker

import com.solvofen.lumiapp.R
import java.util.Date

sealed class ListItem(open val viewType: Int) {
    class TimeItem(val time: Date) : ListItem(R.layout.item_time_option) {
        override val viewType: Int = R.layout.item_time_option
    }

    class TextItem(val text: String) : ListItem(R.layout.item_time_header) {
        override val viewType: Int = R.layout.item_time_header
    }
}
