/*
 * Re-runs one of six composables chosen by variant. Cases 0 to 4 treat receiver as a Modifier and
 * call a shimmer box, a skeleton summary, a partners section, a partners lazy list or a scaffold
 * divider. Any other variant treats receiver as an OffersFragment and calls its showEmptyState.
 * Every case forces the lowest bit of the stored mask before updateChangedFlags, so a stored 4
 * becomes 5.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.solvofen.lumiapp.home.extension.summary.SkeletonSummaryKt;
import com.solvofen.lumiapp.home.offers.OffersFragment;
import com.solvofen.lumiapp.home.partners.PartnersKt;
import com.solvofen.lumiapp.home.partners.PartnersSectionKt;
import app.ui.components.DialogScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsSectionLambda implements Function2 {
    // Selects which composable this shared lambda class calls.
    public final int variant;
    /**
     * Must match the variant: a Modifier for 0 to 4 and an OffersFragment for every other value; a
     * mismatch fails with ClassCastException at the cast.
     */
    public final Object receiver;
    public final int changed;

    /**
     * The variant is taken as given and not checked, so any value outside 0 to 4, such as 7,
     * selects the showEmptyState branch.
     */
    public DetailsSectionLambda(Object receiver, int changed, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object receiver = this.receiver;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                int shimmerFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CarDetailsScreenKt.ShimmerBox((Modifier) receiver, composer, shimmerFlags);
                return unit;
            case 1:
                int summaryFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SkeletonSummaryKt.SkeletonSummary((Modifier) receiver, composer, summaryFlags);
                return unit;
            case 2:
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PartnersSectionKt.PartnersSection((Modifier) receiver, composer, sectionFlags);
                return unit;
            case 3:
                int listFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PartnersKt.PartnersLazyList((Modifier) receiver, composer, listFlags);
                return unit;
            case 4:
                int dividerFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DialogScaffoldKt.ScaffoldDivider((Modifier) receiver, composer, dividerFlags);
                return unit;
            default:
                int emptyStateFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((OffersFragment) receiver).showEmptyState(composer, emptyStateFlags);
                return unit;
        }
    }
}
