/*
 * Adapts a BaseBindingFragment's ComposeContent to the two-argument composable lambda shape,
 * taking the Composer and the changed-flags integer.
 */
package com.solvofen.lumiapp.common.base;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final BaseBindingFragment $tmp0;

    public ComposeContentFunction(BaseBindingFragment baseBindingFragment) {
        this.$tmp0 = baseBindingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // For example, flags of 3 fail the (flags & 3) == 2 test and always redraw, while
            // flags of 2 skip only when the composer reports skipping.
            this.$tmp0.ComposeContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
