/*
 * Calls HijrahTabItem again with the enabled flag, label, TabColors and click callback captured at
 * creation. The second argument must be an Integer because it is cast, though its value is unused.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.TabColors;

public final class HijrahDatePickerTextLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final TabColors colors;
    public final Function0 onClick;
    public final int flags;

    public HijrahDatePickerTextLambda(boolean enabled, String label, TabColors colors, Function0 onClick, int flags) {
        this.enabled = enabled;
        this.label = label;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        ((Integer) flagsObj).intValue();
        // The | 1 forces the lowest bit on before y0_2.b, so 0 becomes 1 and 1 stays 1.
        HijrahTabBarKt.HijrahTabItem(this.enabled, this.label, this.colors, this.onClick, (Composer) composerObj, y0_2.b(this.flags | 1));
        return Unit.a;
    }
}
