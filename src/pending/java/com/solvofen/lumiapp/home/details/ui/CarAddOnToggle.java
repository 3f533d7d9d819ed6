/*
 * Binds an add-on and a checked flag to a two-argument callback so it can be used wherever a
 * one-argument Function1 is expected; each invoke calls onToggle and returns Unit.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.data.models.CarAddOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarAddOnToggle implements Function1 {
    public final Function2 onToggle;
    public final boolean checked;
    public final CarAddOn addOn;

    public CarAddOnToggle(CarAddOn addOn, Function2 onToggle, boolean checked) {
        this.onToggle = onToggle;
        this.checked = checked;
        this.addOn = addOn;
    }

    @Override
    public final Object invoke(Object checkedArg) {
        // The captured state is passed on, not the toggled value.
        Boolean currentChecked = this.checked;
        // The flag goes first and the add-on second, which is the reverse of the constructor's
        // order, where the add-on comes first.
        onToggle.invoke(currentChecked, addOn);
        return Unit.a;
    }
}
