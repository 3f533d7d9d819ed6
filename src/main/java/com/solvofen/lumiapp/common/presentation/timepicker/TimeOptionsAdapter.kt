/*
 * Binds header and time rows by their layout view type, formats times in Asia/Riyadh, and colors
 * the row at selectedIndex green.
 */
package com.solvofen.lumiapp.common.presentation.timepicker

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.SelectableAdapter
import com.solvofen.lumiapp.common.exts.formatWithPattern

class TimeOptionsAdapter : SelectableAdapter<RecyclerView.ViewHolder, ListItem>() {

    /**
     * Written by SelectionUpdater; -1 means no row is drawn as selected, since no position equals
     * it.
     */
    var selectedIndex: Int = -1

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Relies on the holder type matching the item at that position, since view types come from
        // the items themselves.
        when (holder) {
            is TimePickerViewHolder -> {
                val currentItem = getItemAs<ListItem.TextItem>(position)
                holder.itemView.requireViewById<TextView>(R.id.timePickerHeaderTV).text = currentItem.text
            }
            is TimePickerItemViewHolder -> {
                val currentItem = getItemAs<ListItem.TimeItem>(position)
                // Color is set on both branches, so a recycled row that was once selected turns
                // black again.
                val isSelected = position == selectedIndex

                val timeLabel = holder.itemView.requireViewById<TextView>(R.id.timePickerItemTV)
                timeLabel.text = currentItem.time.formatWithPattern(pattern = "hh:mm  a", zoneString = "Asia/Riyadh")

                val colorRes = if (isSelected) {
                    R.color.palette_green_700
                } else {
                    R.color.palette_black
                }

                timeLabel.setTextColor(ContextCompat.getColor(timeLabel.context, colorRes))
            }
        }
    }
}
