/*
 * Restart lambda that calls ActionItem again with the item, the style, the two list-wide flags and
 * the changed flags captured when the lambda was created.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionItemWrapper implements Function2 {
    public final ActionItem $item;
    public final ActionItemStyle $style;
    public final boolean $anyHasIcon;
    public final boolean $anyHasTrailingSwitch;
    public final int $$changed;

    public ActionItemWrapper(ActionItem actionItem, ActionItemStyle actionItemStyle, boolean z, boolean z2, int i) {
        this.$item = actionItem;
        this.$style = actionItemStyle;
        this.$anyHasIcon = z;
        this.$anyHasTrailingSwitch = z2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored, and bit 0 is ORed into the saved flags so this
        // rerun draws the item again rather than skipping it.
        ActionListKt.ActionItem(this.$item, this.$style, this.$anyHasIcon, this.$anyHasTrailingSwitch, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
