/*
 * Stores the arguments of one DashedDivider call. DashedDivider installs an instance of this class
 * on its restart scope, so that when the scope runs again the divider is redrawn with the same
 * modifier, color, dash width, gap width and phase on the composer supplied at that time.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashedDividerWrapper implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float dashWidth;
    public final float gapWidth;
    public final float phase;
    /**
     * The changed mask from the original DashedDivider call, before any adjustment.
     */
    public final int changed;

    public DashedDividerWrapper(Modifier modifier, long color, float dashWidth, float gapWidth, float phase,
            int changed) {
        this.modifier = modifier;
        this.color = color;
        this.dashWidth = dashWidth;
        this.gapWidth = gapWidth;
        this.phase = phase;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the stored mask before updateChangedFlags adjusts it, so each replay
        // carries that bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DashedDividerKt.DashedDivider(modifier, color, dashWidth, gapWidth, phase, composer, updatedChanged);
        return Unit.a;
    }
}
