/*
 * One class serves two unrelated actions, picked by variant and set by whichever constructor ran.
 * Variant 0 forwards a clicked add-on to a selection callback, and variant 1 builds a message
 * string from the stored attribute and flag. The fields are typed Object so both shapes fit, and
 * invoke casts them back per variant.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.data.models.CarAddOn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddOnClickAction implements Function0 {
    // Selects which action this shared lambda class runs.
    public final int variant;
    /**
     * Holds the CarAddOn in variant 0 and the m6.b_2 value in variant 1.
     */
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public AddOnClickAction(CarAddOn carAddOn, Function2 onSelect, boolean flag) {
        this.variant = 0;
        this.target = carAddOn;
        this.flag = flag;
        this.argument = onSelect;
    }

    public AddOnClickAction(m6.b_2 handler, D6.c_2 attribute, boolean flag) {
        this.variant = 1;
        this.target = handler;
        this.argument = attribute;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // Both conditions must hold; a null add-on or a false flag skips the callback but
                // still returns Unit.
                if (((CarAddOn) target) != null && flag) {
                    ((Function2) argument).invoke(Boolean.TRUE, (CarAddOn) target);
                }
                return Unit.INSTANCE;
            default:
                ((m6.b_2) target).getClass();
                // Unlike case 0, this returns a String, so callers get a different result type per
                // variant; the flag is appended as true or false.
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: " + ((D6.c_2) argument) + ", shouldIgnore cached value: " + flag;
        }
    }
}
