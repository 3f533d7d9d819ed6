/*
 * Captures the arguments of an InfoBanner call so that invoke can repeat it against a given
 * Composer. The content lambda, both strings, the modifier and the action go back unchanged and in
 * constructor order. Only the flag word is rewritten: bit 0 is set and the result is passed
 * through updateChangedFlags.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats an InfoBanner call with the captured content, texts, modifier and action.
 */
public final class ListingHeaderLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final String primaryText;
    public final String secondaryText;
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;

    public ListingHeaderLambda(ComposableLambdaImpl composableLambdaImpl, String str, String str2, Modifier modifier, Function0 function0, int i) {
        this.content = composableLambdaImpl;
        this.primaryText = str;
        this.secondaryText = str2;
        this.modifier = modifier;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // If the first argument is not a Composer, or the second is not an Integer, a
        // ClassCastException is thrown. The int itself is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on, so changed 8 becomes 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InfoBannerKt.InfoBanner(this.content, this.primaryText, this.secondaryText, this.modifier, this.action, composer, changedFlags);
        return Unit.a;
    }
}
