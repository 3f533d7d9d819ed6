package com.solvofen.lumiapp.common.ui.component.hijrah;

import android.widget.NumberPicker;

/**
 * Each scroll of the year wheel writes the new value straight into the picker's selectedYear; the previous value is
 * ignored.
 */
public final class HijrahMonthPickerListener implements NumberPicker.OnValueChangeListener {
    public final HijrahGregorianDatePicker picker;

    public HijrahMonthPickerListener(HijrahGregorianDatePicker hijrahGregorianDatePicker) {
        this.picker = hijrahGregorianDatePicker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        this.picker.setSelectedYear(newVal);
    }
}
