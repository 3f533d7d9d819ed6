/*
 * Holds the arguments of one CarAddOnsSection call so Compose can run it again: invoke casts its
 * first argument to the Composer, unboxes and ignores the second, and calls CarAddOnsSection with
 * the stored values and a recomputed changed mask.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.solvofen.lumiapp.common.ui.UiResult;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarDetailsSectionLambda implements Function2 {
    public final HashSet hashSet;
    public final boolean flag;
    public final UiResult uiResult;
    public final Function2 firstHandler;
    public final Function2 secondHandler;
    /**
     * The mask recorded at the original call; invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    public CarDetailsSectionLambda(HashSet hashSet, boolean flag, UiResult uiResult, Function2 firstHandler, Function2 secondHandler, int changed) {
        this.hashSet = hashSet;
        this.flag = flag;
        this.uiResult = uiResult;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the force bit, so a stored mask of 6 becomes 7 before updateChangedFlags
        // rewrites it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarDetailsScreenKt.CarAddOnsSection(this.hashSet, this.flag, this.uiResult, this.firstHandler, this.secondHandler, (Composer) composerArg, flags);
        return unit;
    }
}
