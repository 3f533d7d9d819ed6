package com.solvofen.lumiapp.common.ui.component.hijrah;

import android.widget.NumberPicker;

/**
 * Each scroll of the day wheel writes the new value straight into the picker's selectedDay; the previous value is
 * ignored.
 */
public final class HijrahYearPickerListener implements NumberPicker.OnValueChangeListener {
    public final HijrahGregorianDatePicker picker;

    public HijrahYearPickerListener(HijrahGregorianDatePicker hijrahGregorianDatePicker) {
        this.picker = hijrahGregorianDatePicker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.picker.setSelectedDay(newVal);
    }
}
