/*
 * Calls HijrahTabBar again with the enabled flag, value callback, modifier and flags captured at
 * creation. The incoming int is unboxed but otherwise ignored.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HijrahDatePickerContentLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int flags;

    public HijrahDatePickerContentLambda(boolean enabled, Function1 onValueChange, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        ((Integer) flagsObj).intValue();
        // Sets bit 0 of the stored flags before calling y0_2.b; for example, 384 becomes 385, and
        // an odd value passes through unchanged.
        HijrahTabBarKt.HijrahTabBar(this.enabled, this.onValueChange, this.modifier, (Composer) composerObj, y0_2.b(this.flags | 1));
        return Unit.a;
    }
}
