/*
 * Restart lambda that re-invokes either SectionHeader or SummaryItem with a title, subtitle, click
 * handler, enabled flag and modifier. The constructor that was used fixes convert and therefore
 * the target. Both targets take the change flags first and the modifier before the texts, so
 * invoke reorders the stored fields to match.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.extension.summary.SummaryItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalSectionLambda implements Function2 {

    public final int convert;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedMask;

    /**
     * This overload, with the title first, sets convert to 0 and so always leads to SectionHeader.
     */
    public OptionalSectionLambda(
            String title,
            String subtitle,
            Function0 onClick,
            boolean enabled,
            Modifier modifier,
            int changed,
            int changedMask
    ) {
        this.convert = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * This overload, with the modifier first, sets convert to 1 and so leads to SummaryItem. Only
     * the parameter order separates the two constructors.
     */
    public OptionalSectionLambda(
            Modifier modifier,
            String title,
            String subtitle,
            boolean enabled,
            Function0 onClick,
            int changed,
            int changedMask
    ) {
        this.convert = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.convert) {
            case 0:
                ((Integer) changedArg).intValue();
                // Only the first flag word gets the force bit. changedMask is passed on as stored,
                // without updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarDetailsScreenKt.SectionHeader(changed, this.changedMask, (Composer) composer, this.modifier, this.title, this.subtitle, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Same forcing as the SectionHeader branch; for example, a stored changed of 2
                // becomes 3 before conversion.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SummaryItemKt.SummaryItem(changed2, this.changedMask, (Composer) composer, this.modifier, this.title, this.subtitle, this.onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
