/*
 * A Compose content lambda with two branches chosen by caseIndex, with owner cast to match. Index
 * 0 expects a DriverDocumentsState and emits an icon only when licenseNumberError is set. Any
 * other index expects a SearchFragment and renders ScreenContentLambda case 2 inside
 * ThemedContent.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.common.compose.ScreenContentLambda;
import com.solvofen.lumiapp.home.search.SearchFragment;

import app.ui.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusContentLambda implements Function2 {
    public final int caseIndex;
    public final Object owner;

    /**
     * owner is stored as an Object, so nothing checks at construction that it fits caseIndex. A
     * mismatch surfaces as a ClassCastException during composition.
     */
    public StatusContentLambda(Object driverDocumentsState, int index) {
        this.caseIndex = index;
        this.owner = driverDocumentsState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only a true licenseNumberError emits anything; a false value leaves the slot
                    // empty.
                    if (((DriverDocumentsState) owner).licenseNumberError) {
                        IconKt.b(a0.b_2.a(), "error", null, ((Colors) composer.consume(ColorsKt.a)).a(), composer, 48, 4);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Any index other than 0 reaches this branch, so any such index must come with
                    // a SearchFragment.
                    AppThemeKt.ThemedContent(false, androidx.compose.runtime.internal.a_2.c(542254765, new ScreenContentLambda((SearchFragment) owner, 2), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
