/*
 * Holds the arguments of one TimelineEntry call and replays that call when invoked with a
 * composer. This lets the entry be composed again with the same modifier, labels, enabled flag and
 * click handler.
 */
package com.solvofen.lumiapp.home.mybooking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsComposable implements Function2 {
    /**
     * Changed and default bit masks captured with the arguments; $$default is passed through to
     * TimelineEntry unchanged.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean enabled;
    public final Function0 onClick;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Modifier modifier;

    public ActionButtonsComposable(Modifier modifier, String primaryLabel, String secondaryLabel, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer changed = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is set on the captured changed mask before it goes through updateChangedFlags, so
        // the replayed call does not reuse the captured mask as is; for example, a captured 6
        // becomes 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String primary = this.primaryLabel;
        Function0 onClick = this.onClick;
        // TimelineEntry takes its own parameters first, then the composer and the flags.
        MyBookingContentKt.TimelineEntry(this.modifier, primary, this.secondaryLabel, this.enabled, onClick, changed, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
