/*
 * Stores every argument of one CarListItem call so that invoke can make the same call again
 * against the Composer it is given. The constructor copies its nine parameters into final fields,
 * and invoke passes them back in the same order. Only the first int word changes: bit 0 is set and
 * the result goes through updateChangedFlags.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.data.models.CarGroupDetailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats a CarListItem call with all captured arguments; two int words follow the composer.
 */
public final class CarGroupItemLambda implements Function2 {
    public final CarGroupDetailed carGroup;
    public final Modifier modifier;
    public final Function1 onItem;
    public final Function2 onItemPair;
    public final Function1 onItemValue;
    public final Function0 onAction;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Fields are final, so every invoke repeats the call with the same objects and the same two
     * int words.
     */
    public CarGroupItemLambda(CarGroupDetailed carGroupDetailed, Modifier modifier, Function1 function1, Function2 function2, Function1 function12, Function0 function0, boolean z, int i, int i2) {
        this.carGroup = carGroupDetailed;
        this.modifier = modifier;
        this.onItem = function1;
        this.onItemPair = function2;
        this.onItemValue = function12;
        this.onAction = function0;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // If the first argument is not a Composer, or the second is not an Integer, a
        // ClassCastException is thrown before CarListItem runs. The Integer's value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 forced (4 becomes 5). defaults is passed as given after
        // changedFlags, so the two must not be swapped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarListItemKt.CarListItem(this.carGroup, this.modifier, this.onItem, this.onItemPair, this.onItemValue, this.onAction, this.flag, composer, changedFlags, this.defaults);
        return Unit.a;
    }
}
