/*
 * Captures the arguments of a PartnersContent call so they can be replayed later. invoke passes
 * the stored title, items, callbacks and modifier, together with the given Composer, straight to
 * PartnersKt.PartnersContent. The constructor only stores references, so the list is whatever
 * object was captured at construction.
 */
package com.solvofen.lumiapp.home.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PartnersListLambda implements Function2 {
    public final List items;
    public final int $changed;
    public final String screenTitle;
    public final Function1 onItemClick;
    public final Function1 onCallToAction;
    public final Function0 onOtherPartnersClicked;
    public final Modifier modifier;

    /**
     * The parameter order differs from the field order: onOtherPartnersClicked comes before
     * onCallToAction here, as it does in the PartnersContent call.
     */
    public PartnersListLambda(String screenTitle, List items, Function1 onItemClick, Function0 onOtherPartnersClicked, Function1 onCallToAction, Modifier modifier, int changed) {
        this.screenTitle = screenTitle;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onOtherPartnersClicked = onOtherPartnersClicked;
        this.onCallToAction = onCallToAction;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is always set first; for example, 2 becomes
        // updateChangedFlags(3).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function1 onCallToAction = this.onCallToAction;
        Modifier modifier = this.modifier;
        PartnersKt.PartnersContent(this.screenTitle, this.items, this.onItemClick, this.onOtherPartnersClicked, onCallToAction, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
