/*
 * Stores the arguments for AcknowledgeSubmissionSheet.show and replays them with the Composer
 * passed to invoke. The Integer argument is only unboxed, so a null there throws before the sheet
 * is shown.
 */
package com.solvofen.lumiapp.home.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PartnersPageLambda implements Function2 {
    public final double amount;
    public final int changed;
    /**
     * Holds the ColumnScope received as scope, which show takes as its first argument.
     */
    public final androidx.compose.foundation.layout.ColumnScope modifier;
    public final Function0 onBack;
    public final Function0 onContinue;
    public final PartnersPageUsageSource source;

    public PartnersPageLambda(androidx.compose.foundation.layout.ColumnScope scope, PartnersPageUsageSource source, double amount, Function0 onBack, Function0 onContinue, int changed) {
        this.modifier = scope;
        this.source = source;
        this.amount = amount;
        this.onBack = onBack;
        this.onContinue = onContinue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured changed value gets bit 0 set; for example, 0 becomes updateChangedFlags(1).
        AcknowledgeSubmissionSheet.show(this.modifier, this.source, this.amount, this.onBack, this.onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
