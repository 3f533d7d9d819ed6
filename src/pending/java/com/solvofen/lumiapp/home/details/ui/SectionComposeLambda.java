/*
 * Restart lambda that re-invokes promoInfoCard with the loading flag, three strings, a content
 * lambda, a click handler and a modifier captured at its first call. It forces recomposition by
 * setting bit 0 of the stored change flags.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposeLambda implements Function2 {

    public final boolean p1;
    public final String p2;
    public final String p3;
    public final String p4;
    /**
     * The nested content is kept as a ComposableLambdaImpl and passed through unchanged, so
     * promoInfoCard receives the same lambda instance on every restart.
     */
    public final ComposableLambdaImpl p5;
    public final Function0 p6;
    public final Modifier p7;
    public final int changed;

    public SectionComposeLambda(
        boolean isLoading,
        String title,
        String icon,
        String subtitle,
        ComposableLambdaImpl content,
        Function0 onClick,
        Modifier modifier,
        int changed
    ) {
        this.p1 = isLoading;
        this.p2 = title;
        this.p3 = icon;
        this.p4 = subtitle;
        this.p5 = content;
        this.p6 = onClick;
        this.p7 = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the card to run; for example, a stored changed of 0 becomes 1
        // before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments follow the constructor's order exactly, and that order has to match
        // promoInfoCard's parameter list.
        PromoInfoCardKt.promoInfoCard(this.p1, this.p2, this.p3, this.p4, this.p5, this.p6, this.p7, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
