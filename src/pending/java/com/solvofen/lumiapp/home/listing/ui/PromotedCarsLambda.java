/*
 * Re-invokable call to one of two composables with many callbacks: which 0 calls
 * PromotedCarsCarousel and which 1 calls ShowBookingOptions. Both modes share the fields but store
 * different types in them, so invoke casts each field back to what the matching constructor
 * stored. For that reason content, detail and trailing are plain Objects. Both branches pass the
 * captured changed value with bit 0 set through updateChangedFlags.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.data.models.OrderLocalStatus;
import com.solvofen.lumiapp.home.mybooking.ui.BookingOptionsKt;

import core.AnyFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromotedCarsLambda implements Function2 {
    public final int which;
    public final Object content;
    public final Object detail;
    public final AnyFunction onFirst;
    public final AnyFunction onSecond;
    public final AnyFunction onThird;
    public final AnyFunction onFourth;
    public final Object trailing;
    public final int changed;

    /**
     * Carousel mode puts the Function2 in onFourth and the Modifier in trailing, and the three
     * Function1 listeners fill onFirst through onThird.
     */
    public PromotedCarsLambda(List list, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, int i) {
        this.which = 0;
        this.content = list;
        this.detail = function1;
        this.onFourth = function2;
        this.onFirst = function12;
        this.onSecond = function13;
        this.onThird = function14;
        this.trailing = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // onFourth is passed third, right after detail, so the carousel sees the arguments
                // in the order the constructor received them.
                PromotedCarsCarouselKt.PromotedCarsCarousel((List) this.content, (Function1) this.detail, (Function2) this.onFourth, (Function1) this.onFirst, (Function1) this.onSecond, (Function1) this.onThird, (Modifier) this.trailing, composer, changedFlags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.content;
                OrderLocalStatus orderLocalStatus = (OrderLocalStatus) this.detail;
                Function0 function04 = (Function0) this.onFourth;
                Function0 function05 = (Function0) this.trailing;
                BookingOptionsKt.ShowBookingOptions(str, orderLocalStatus, (Function0) this.onFirst, (Function0) this.onSecond, (Function0) this.onThird, function04, function05, composer2, changedFlags2);
                return Unit.a;
        }
    }

    /**
     * Booking-options mode fills onFirst, onSecond, onThird, onFourth and trailing with the five
     * Function0 callbacks in parameter order, and ShowBookingOptions receives them in that same
     * order.
     */
    public PromotedCarsLambda(String str, OrderLocalStatus orderLocalStatus, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.which = 1;
        this.content = str;
        this.detail = orderLocalStatus;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.trailing = function05;
        this.changed = i;
    }
}
