/*
 * One restart lambda serves two composables. The constructor used fixes variant, and invoke calls
 * either ActionList or CarClassesFilterList again with the captured arguments. The untyped slots
 * $arg1 to $arg3 hold different types in each variant. invoke's casts only succeed because each
 * constructor fills those slots in the order its branch expects.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.listing.ui.CarClassFilterKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarClassesFilterRestartScope implements Function2 {
    // Selects which composable this restart lambda calls
    public final int variant;
    public final List $items;
    public final Modifier $modifier;
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    public final int $$changed;

    /**
     * Variant 0: the slots hold the item style, the divider config and the vertical arrangement.
     */
    public CarClassesFilterRestartScope(List list, Modifier modifier, ActionItemStyle actionItemStyle, DividerConfig dividerConfig, androidx.compose.foundation.layout.Arrangement.Vertical arrangement, int i) {
        this.variant = 0;
        this.$items = list;
        this.$modifier = modifier;
        this.$arg1 = actionItemStyle;
        this.$arg2 = dividerConfig;
        this.$arg3 = arrangement;
        this.$$changed = i;
    }

    /**
     * Variant 1: the slots hold a Function1, a Function0 and a second Function1, in the order
     * CarClassesFilterList takes them. The modifier comes last here but lands in the same field.
     */
    public CarClassesFilterRestartScope(List list, Function1 function1, Function0 function0, Function1 function12, Modifier modifier, int i) {
        this.variant = 1;
        this.$items = list;
        this.$arg1 = function1;
        this.$arg2 = function0;
        this.$arg3 = function12;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ActionListKt.ActionList(this.$items, this.$modifier, (ActionItemStyle) this.$arg1, (DividerConfig) this.$arg2, (androidx.compose.foundation.layout.Arrangement.Vertical) this.$arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            // Any variant other than 0 takes this branch, and only the second constructor produces
            // one. Both branches OR bit 0 into the captured flags in the same way.
            default:
                CarClassFilterKt.CarClassesFilterList(this.$items, (Function1) this.$arg1, (Function0) this.$arg2, (Function1) this.$arg3, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
