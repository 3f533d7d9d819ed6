/*
 * Restart lambda that calls ActionTrailing again with the item, style, size and changed flags
 * captured when the lambda was created.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionTrailingWrapper implements Function2 {
    public final ActionItem $item;
    public final ActionItemStyle $style;
    public final float $size;
    public final int $$changed;

    public ActionTrailingWrapper(ActionItem actionItem, ActionItemStyle actionItemStyle, float f, int i) {
        this.$item = actionItem;
        this.$style = actionItemStyle;
        this.$size = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored, and bit 0 is ORed into the saved flags before
        // updateChangedFlags so the rerun is not skipped as unchanged.
        ActionListKt.ActionTrailing(this.$item, this.$style, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
