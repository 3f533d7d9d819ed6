/*
 * Captures one ApplyPartnerPromoScreen call so it can be repeated with the composer given to
 * invoke. invoke throws on a null second argument and derives a mask from $changed. It then
 * forwards count, amount, modifier, source and both callbacks in constructor order, followed by
 * composer and that mask.
 */
package com.solvofen.lumiapp.home.partners.verify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls ApplyPartnerPromoScreen again with the captured count, amount, modifier, source and both
 * callbacks.
 */
public final class WorkEmailSectionLambda implements Function2 {
    public final int count;
    public final double amount;
    public final Modifier modifier;
    public final PartnersPageUsageSource source;
    public final Function0 onChange;
    public final Function0 onSubmit;
    public final int $changed;

    public WorkEmailSectionLambda(int count, double amount, Modifier modifier, PartnersPageUsageSource source, Function0 onChange, Function0 onSubmit, int changed) {
        this.count = count;
        this.amount = amount;
        this.modifier = modifier;
        this.source = source;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        // Kept as given; bit 0 is forced on a copy at each invoke, so repeated calls all start
        // from this same stored value.
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $changed | 1 sets bit 0, so 0 becomes 1, before y0_2.b. The second invoke argument is
        // only checked for null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PartnersPageUsageSource source = this.source;
        Function0 onChange = this.onChange;
        Function0 onSubmit = this.onSubmit;
        // onChange and onSubmit share the Function0 type, so swapping them here would compile yet
        // trigger the wrong action.
        ApplyPartnerPromoScreenKt.ApplyPartnerPromoScreen(this.count, this.amount, this.modifier, source, onChange, onSubmit, composer, changed);
        return Unit.INSTANCE;
    }
}
