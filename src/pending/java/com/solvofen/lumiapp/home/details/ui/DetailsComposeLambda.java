/*
 * Restart lambda shared by three composables: InsuranceSection, SimilarCarsSheet and TagBadge. The
 * convert field picks the target, and the three untyped slots hold that target's arguments in call
 * order. Every branch forces recomposition by setting bit 0 of the stored change flags.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.data.models.Insurance;
import com.solvofen.lumiapp.designsystem.component.TagType;

import app.ui.components.TagBadgeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsComposeLambda implements Function2 {

    /**
     * Values 0 and 1 pick InsuranceSection and SimilarCarsSheet; any other value picks TagBadge.
     */
    public final int convert;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final int localP2;

    /**
     * The slots are Object so that one class can carry three argument shapes. invoke casts them to
     * the types of the chosen branch, so a mismatch between convert and the stored values throws a
     * ClassCastException.
     */
    public DetailsComposeLambda(Object p1, Object p2, Object p3, int changed, int convert) {
        this.convert = convert;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.localP2 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.convert) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.localP2 | 1);
                // p1 must be an Insurance, p2 a UiResult and p3 a one-argument callback.
                CarDetailsScreenKt.InsuranceSection((Insurance) p1, (UiResult) p2, (Function1) p3, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.localP2 | 1);
                // p1 must be a List, p2 a ModalBottomSheetValue and p3 a zero-argument callback.
                SimilarCarsKt.SimilarCarsSheet((List) p1, (ModalBottomSheetValue) p2, (Function0) p3, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.localP2 | 1);
                // p1 must be a TagType, p2 a String and p3 a Modifier.
                TagBadgeKt.TagBadge((TagType) p1, (String) p2, (Modifier) p3, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
