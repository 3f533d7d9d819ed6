/*
 * Adds nothing to RecyclerView.ViewHolder; the constructor only forwards the item view to the
 * superclass.
 */
package com.solvofen.lumiapp.common.presentation.timepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TimePickerViewHolder extends RecyclerView.ViewHolder {
    public TimePickerViewHolder(View itemView) {
        super(itemView);
    }
}
