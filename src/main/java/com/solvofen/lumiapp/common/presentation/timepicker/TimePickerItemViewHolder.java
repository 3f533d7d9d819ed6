/*
 * Plain ViewHolder with no fields or methods of its own; it hands the item view straight to
 * RecyclerView.ViewHolder.
 */
package com.solvofen.lumiapp.common.presentation.timepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TimePickerItemViewHolder extends RecyclerView.ViewHolder {
    public TimePickerItemViewHolder(View itemView) {
        super(itemView);
    }
}
