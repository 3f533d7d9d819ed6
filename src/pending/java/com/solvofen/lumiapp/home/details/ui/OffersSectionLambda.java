/*
 * Replays one of two composable calls: variant 0 re-runs ExpandablePriceSection, and any other
 * variant re-runs OffersSection. The two constructors store different types in primary, secondary
 * and tertiary, and invoke casts them back according to variant. The meaning of each Object field
 * therefore depends entirely on which constructor built the instance.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows;
import com.solvofen.lumiapp.home.details.BottomBarPriceState;
import com.solvofen.lumiapp.home.offers.OffersFragmentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffersSectionLambda implements Function2 {
    // Selects which composable this shared lambda class calls.
    public final int variant;
    /**
     * A BottomBarPriceState in variant 0 and an AnalyticsFlows in variant 1.
     */
    public final Object primary;
    /**
     * The second Function0 in variant 0 and the offers List in variant 1.
     */
    public final Object secondary;
    /**
     * The Modifier in variant 0 and the Function1 callback in variant 1.
     */
    public final Object tertiary;
    public final boolean flag;
    /**
     * Typed Function0 in both variants, so neither branch casts it; it goes third to
     * ExpandablePriceSection and fourth to OffersSection.
     */
    public final Function0 action;
    public final int changed;

    /**
     * The arguments reach ExpandablePriceSection in this same order: flag, price state, action,
     * second action, modifier.
     */
    public OffersSectionLambda(boolean flag, BottomBarPriceState bottomBarPriceState, Function0 action, Function0 secondAction, Modifier modifier, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.primary = bottomBarPriceState;
        this.action = action;
        this.secondary = secondAction;
        this.tertiary = modifier;
        this.changed = changed;
    }

    /**
     * Here flag sits third, after the offers list, both in this constructor and in the
     * OffersSection call.
     */
    public OffersSectionLambda(AnalyticsFlows analyticsFlows, List offers, boolean flag, Function0 action, Function1 callback, int changed) {
        this.variant = 1;
        this.primary = analyticsFlows;
        this.secondary = offers;
        this.flag = flag;
        this.action = action;
        this.tertiary = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object primary = this.primary;
        Object secondary = this.secondary;
        boolean flag = this.flag;
        Function0 action = this.action;
        Object tertiary = this.tertiary;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // Both branches force bit 0 of the stored mask, so 8 becomes 9.
                int priceFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CarDetailsScreenKt.ExpandablePriceSection(flag, (BottomBarPriceState) primary, action, (Function0) secondary, (Modifier) tertiary, composer, priceFlags);
                return unit;
            default:
                int offersFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OffersFragmentKt.OffersSection((AnalyticsFlows) primary, (List) secondary, flag, action, (Function1) tertiary, composer, offersFlags);
                return unit;
        }
    }
}
