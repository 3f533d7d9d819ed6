/*
 * Replays one of three composables chosen by kind with a Composer, passing a change mask derived
 * from the captured changed value, and returns Unit.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.components.SpacerKt;

public final class WrappedComposable implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * Takes changed before kind; kind 0 selects LoadingIndicator, 1 the PreferenceChangeListener
     * content, and any other value ColumnWeightSpacer.
     */
    public WrappedComposable(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object valueArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer value = (Integer) valueArg;
        switch (kind) {
            case 0:
                {
                    value.intValue();
                    // Each branch passes changed with its lowest bit set through
                    // updateChangedFlags, so a captured 4 becomes 5 first; the Integer argument is
                    // only unboxed and must be non-null.
                    LoadingIndicatorKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    value.intValue();
                    components.PreferenceChangeListener.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    value.getClass();
                    SpacerKt.ColumnWeightSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
