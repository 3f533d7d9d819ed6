/*
 * Holds the sixteen constructor arguments of a CarsList call so that invoke can issue that call
 * again against the Composer it is given. Each field is final and is filled from one constructor
 * parameter. invoke passes the fields back in the same order, puts the composer after the
 * modifier, and puts the two int words last.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats a CarsList call with three lists, two flags, the promotion state, seven callbacks and a
 * modifier, in constructor order.
 */
public final class CarsListLambda implements Function2 {
    public final List firstList;
    public final List secondList;
    public final PromotionState promotionState;
    public final boolean firstFlag;
    public final List thirdList;
    public final boolean secondFlag;
    public final Function1 onItem;
    public final Function2 onItemPair;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
    /**
     * changed and changed1 are both run through updateChangedFlags on every invoke, so the stored
     * values are never themselves modified.
     */
    public final int changed;
    public final int changed1;

    /**
     * The parameters follow the field order and the CarsList argument order. Several of them share
     * a type: three Lists, two booleans and four Function1 callbacks. Swapping two of the same
     * type still compiles but hands the wrong data or callback to CarsList.
     */
    public CarsListLambda(List list, List list2, PromotionState promotionState, boolean z, List list3, boolean z2, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function1 function14, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.firstList = list;
        this.secondList = list2;
        this.promotionState = promotionState;
        this.firstFlag = z;
        this.thirdList = list3;
        this.secondFlag = z2;
        this.onItem = function1;
        this.onItemPair = function2;
        this.onFirst = function12;
        this.onSecond = function13;
        this.onThird = function14;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast throws a ClassCastException. Its
        // value is read and then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 forced (6 becomes 7); changed1 goes to y0_2.b
        // without it.
        CarsListKt.CarsList(this.firstList, this.secondList, this.promotionState, this.firstFlag, this.thirdList, this.secondFlag, this.onItem, this.onItemPair, this.onFirst, this.onSecond, this.onThird, this.onPrimary, this.onSecondary, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.a;
    }
}
