/*
 * Stores the arguments of one FavoriteToggle call so the call can be run again. Invoke ignores its
 * own changed argument and calls FavoriteToggleKt.FavoriteToggle with the stored modifier, click
 * callback and checked flag on the composer it is given.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailsButtonContent implements Function2 {
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public DetailsButtonContent(Modifier modifier, Function0 onClick, boolean checked, int changed) {
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // FavoriteToggle takes the mask and composer first and the checked flag last, so this
        // order differs from the constructor's; bit 0 is set on the stored mask before
        // updateChangedFlags.
        FavoriteToggleKt.FavoriteToggle(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick, checked);
        return Unit.a;
    }
}
