/*
 * Restart lambda holding five untyped arguments and an explicit variant: variant 0 calls
 * ActionList again, and every other value calls SearchBar again. The caller must place the
 * arguments in the order and types the chosen call casts to, or invoke throws ClassCastException.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListOrSearchComposable implements Function2 {
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    public final Object $arg4;
    public final Object $arg5;
    public final int $$changed;
    // Selects which composable this restart lambda calls
    public final int variant;

    /**
     * Parameter order is the five arguments first, then the changed flags, then the variant
     * selector.
     */
    public ListOrSearchComposable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.$arg1 = obj;
        this.$arg2 = obj2;
        this.$arg3 = obj3;
        this.$arg4 = obj4;
        this.$arg5 = obj5;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Variant 0 expects a list, a modifier, a style, a divider config and an
                // arrangement in slots one to five.
                ActionListKt.ActionList((List) this.$arg1, (Modifier) this.$arg2, (ActionItemStyle) this.$arg3, (DividerConfig) this.$arg4, (androidx.compose.foundation.layout.Arrangement.Vertical) this.$arg5, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                // In any other variant the slots hold two strings, then a Function1, then two
                // Function0 callbacks, in that order.
                ComposeWidgets.SearchBar((String) this.$arg1, (String) this.$arg2, (Function1) this.$arg3, (Function0) this.$arg4, (Function0) this.$arg5, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
