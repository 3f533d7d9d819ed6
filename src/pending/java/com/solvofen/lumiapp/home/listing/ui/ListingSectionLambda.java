/*
 * Re-invokable call to one of two composables that take a modifier and a Function0: which 0 calls
 * ActionIconButton, which 1 calls PartnersEmptyView. Both targets take their arguments as flags,
 * composer, modifier, action. Both get the captured changed value with bit 0 set, passed through
 * updateChangedFlags.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.partners.PartnersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListingSectionLambda implements Function2 {
    public final int which;
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;

    /**
     * The two constructors differ only in parameter order: (Modifier, Function0, int) sets which
     * 0, and (Function0, Modifier, int) sets which 1.
     */
    public ListingSectionLambda(Modifier modifier, Function0 function0, int i) {
        this.which = 0;
        this.modifier = modifier;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.which) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionIconButtonKt.ActionIconButton(changedFlags, composer, this.modifier, this.action);
                break;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.action;
                PartnersKt.PartnersEmptyView(changedFlags2, composer, this.modifier, function0);
                break;
        }
        return Unit.a;
    }

    public ListingSectionLambda(Function0 function0, Modifier modifier, int i) {
        this.which = 1;
        this.action = function0;
        this.modifier = modifier;
        this.changed = i;
    }
}
