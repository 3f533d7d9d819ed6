/*
 * Captures a ColumnScope receiver, a title, an amount, a usage source and two callbacks, then
 * forwards them with the invoking Composer to AmountSheetContent.show. The stored scope means show
 * runs under the same ColumnScope the lambda was created with.
 */
package com.solvofen.lumiapp.home.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PartnersScreenLambda implements Function2 {
    public final androidx.compose.foundation.layout.ColumnScope $this_AnimatedContent;
    public final double amount;
    public final int $changed;
    public final PartnersPageUsageSource usageSource;
    public final Function0 onBack;
    public final Function0 onContinueClicked;
    public final String title;

    /**
     * Only references are stored; amount is a primitive double, so its value is fixed at
     * construction.
     */
    public PartnersScreenLambda(androidx.compose.foundation.layout.ColumnScope scope, String title, double amount, PartnersPageUsageSource usageSource, Function0 onBack, Function0 onContinueClicked, int changed) {
        this.$this_AnimatedContent = scope;
        this.title = title;
        this.amount = amount;
        this.usageSource = usageSource;
        this.onBack = onBack;
        this.onContinueClicked = onContinueClicked;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags are updated; for example, a captured 6 becomes
        // updateChangedFlags(7).
        AmountSheetContent.show(this.$this_AnimatedContent, this.title, this.amount, this.usageSource, this.onBack, this.onContinueClicked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
