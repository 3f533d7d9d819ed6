/*
 * Restart lambda that recomposes SimilarCarCard with the arguments captured at its first call: the
 * result, the enabled flag, the modifier, the click handler and the original changed bits. The
 * composer passed in is reused as it is. The incoming changed argument is only unboxed and then
 * ignored.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CarDetailsScreenWrapper implements Function2 {

    public final UiResult result;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public CarDetailsScreenWrapper(UiResult result, boolean enabled, Modifier modifier, Function0 onClick, int changed) {
        this.result = result;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting bit 0 marks the call as forced, so SimilarCarCard runs instead of skipping. For
        // example, a stored changed of 6 becomes 7 before updateChangedFlags converts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CarDetailsScreenKt.SimilarCarCard(result, enabled, modifier, onClick, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
