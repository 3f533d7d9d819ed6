package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.data.models.CarAddOn;
import com.solvofen.lumiapp.home.details.AddonsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click handler that reports an add-on as selected.
 */
public final class AddOnSelectCallback implements Function0 {
    public final CarAddOn addOn;
    public final boolean enabled;
    public final Function2 onSelect;
    public final AddonsState addonsState;

    public AddOnSelectCallback(CarAddOn addOn, boolean enabled, Function2 onSelect, AddonsState addonsState) {
        this.addOn = addOn;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.addonsState = addonsState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Does nothing without an add-on or when disabled; otherwise selected is always TRUE and
        // the add-on sent is the clicked add-on.
        if (this.addOn != null && this.enabled) {
            Boolean selected = Boolean.TRUE;
            this.onSelect.invoke(selected, this.addOn);
        }
        return Unit.INSTANCE;
    }
}
