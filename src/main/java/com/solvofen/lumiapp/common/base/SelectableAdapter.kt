/*
 * Holds rows in items and turns each tap on a row into a toggle of that position in selectedItems,
 * then calls notifyItemChanged so the row is bound again. The view type serves as the layout
 * resource to inflate and also picks one of two time-picker holder classes, which is cast to VH.
 * Any other view type throws in createViewHolder. Subclasses still bind rows themselves.
 */
package com.solvofen.lumiapp.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.presentation.timepicker.TimePickerItemViewHolder
import com.solvofen.lumiapp.common.presentation.timepicker.TimePickerViewHolder
import com.solvofen.lumiapp.common.utils.ViewClickHelper

abstract class SelectableAdapter<VH : RecyclerView.ViewHolder, M> :
    RecyclerView.Adapter<VH>() {

    val selectionMode = SelectionMode.NONE
    /**
     * Keyed by adapter position, and LinkedHashMap keeps the order in which rows were selected.
     */
    val selectedItems = LinkedHashMap<Int, M>()
    val items = ArrayList<M>()
    final override fun getItemCount(): Int = items.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder = createViewHolder(
            itemViewToCreate(parent, viewType),
            viewType
        )

        ViewClickHelper.setOnClick(viewHolder.itemView) {
            // The position is read at tap time rather than at creation, since the holder is reused
            // for other rows; taps that report NO_POSITION are ignored.
            val position = viewHolder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) toggleSelection(position)
        }

        return viewHolder
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

    }

    fun toggleSelection(position: Int) {
        // For example, the first tap on position 2 stores items[2] under key 2, and a second tap
        // removes it again.
        if (selectedItems[position] != null)
            selectedItems.remove(position)
        else selectedItems[position] = items[position]
        notifyItemChanged(position)
    }

    /** The item at [position] as the row type its view type stands for. */
    @Suppress("UNCHECKED_CAST")
    fun <T : M> getItemAs(position: Int): T = items[position] as T

    // The view type is the layout resource of the row.
    private fun itemViewToCreate(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(
            viewType,
            parent,
            false
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewHolder(itemView: View, viewType: Int): VH {

        return when (viewType) {
            // Header and option rows of the time picker each map to their own holder class; the
            // unchecked cast assumes VH accepts both.
            R.layout.item_time_header -> TimePickerViewHolder(itemView)
            R.layout.item_time_option -> TimePickerItemViewHolder(itemView)
            else -> throw IllegalArgumentException("invalid viewType")
        } as VH
    }
}
