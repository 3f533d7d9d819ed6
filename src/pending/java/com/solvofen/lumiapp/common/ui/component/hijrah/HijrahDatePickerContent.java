/*
 * Compose content lambda that reads a Boolean from state and renders HijrahTabBar with it. It also
 * passes a remembered tab callback built for the picker and a modifier from M_2.b. The callback is
 * rebuilt only when the picker changes or the stored value is Composer.a_2.a, so other
 * recompositions reuse the same instance.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Z_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HijrahDatePickerContent implements Function2 {
    public final HijrahGregorianDatePicker picker;
    public final Z_2 state;

    public HijrahDatePickerContent(HijrahGregorianDatePicker hijrahGregorianDatePicker, Z_2 state) {
        this.picker = hijrahGregorianDatePicker;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) flagsObj).intValue();
        // The body runs unless the low two bits of the flags equal 2 and composer.r() is also
        // true. For example, flags 3 always runs, while flags 2 depends on r().
        if ((intValue & 3) != 2 || !composer.r()) {
            boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
            composer.I(35501786);
            boolean changed = composer.k(this.picker);
            Object remembered = composer.f();
            // Reuse the remembered tab callback unless the picker changed
            if (changed || remembered == Composer.a_2.a) {
                remembered = new HijrahGregorianDatePicker$onCreateView$1$1$1$1(this.picker);
                composer.C(remembered);
            }
            composer.B();
            HijrahTabBarKt.HijrahTabBar(booleanValue, (Function1) remembered, M_2.b(Modifier.a, 1.0f), composer, 384);
        } else {
            composer.v();
        }
        return Unit.a;
    }
}
