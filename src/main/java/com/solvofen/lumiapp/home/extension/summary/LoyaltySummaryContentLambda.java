/*
 * Restart lambda that repeats a FleetSummaryCard.showFleetSummary call using the loyalty program
 * config, five strings, modifier and changed flags it captured at construction. Each invoke
 * supplies the current composer and adjusted flags, so the summary card call is made again with
 * identical inputs.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltySummaryContentLambda implements Function2 {
    public final LoyaltyProgramClientConfig config;
    public final String title;
    public final String subtitle;
    public final String amount;
    public final String currency;
    public final String label;
    public final Modifier modifier;
    /**
     * Changed-flag bits of the first call, replayed on every invoke.
     */
    public final int changedFlags;

    public LoyaltySummaryContentLambda(LoyaltyProgramClientConfig loyaltyProgramClientConfig, String title, String subtitle, String amount, String currency, String label, Modifier modifier, int changedFlags) {
        this.config = loyaltyProgramClientConfig;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.currency = currency;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are taken from this field rather than the second argument; bit 0 is ORed in (e.g.
        // 6 becomes 7) before updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The five String arguments share one type, so their order must match showFleetSummary by
        // hand; swapping title and subtitle would still compile.
        FleetSummaryCard.showFleetSummary(this.config, this.title, this.subtitle, this.amount, this.currency, this.label, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
