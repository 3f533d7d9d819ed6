/*
 * Restart lambda shared by DiscountItem and MyBookingScreen. Both calls need a boolean and three
 * objects, so the same four fields carry either argument set, and the constructor that was used
 * sets convert. Each branch forces recomposition by setting bit 0 of the stored change flags.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenCallbacks;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeLambda implements Function2 {

    public final int convert;
    /**
     * Holds the title String for convert 0, or the items List for convert 1.
     */
    public final Object value;
    /**
     * Holds the enabled flag for convert 0, or the refreshing flag for convert 1.
     */
    public final boolean version;
    /**
     * Holds the badge label String for convert 0, or the MyBookingViewModel for convert 1.
     */
    public final Object name;
    /**
     * Holds the Modifier for convert 0, or the MyBookingScreenCallbacks for convert 1.
     */
    public final Object put;
    public final int changed;

    /**
     * This constructor sets convert to 0, so invoke casts the object fields as DiscountItem's
     * String, String and Modifier.
     */
    public ScreenComposeLambda(boolean enabled, String title, String badgeLabel, Modifier modifier, int changed) {
        this.convert = 0;
        this.version = enabled;
        this.value = title;
        this.name = badgeLabel;
        this.put = modifier;
        this.changed = changed;
    }

    /**
     * This constructor sets convert to 1, so invoke casts the object fields back to
     * MyBookingScreen's list, view model and callbacks.
     */
    public ScreenComposeLambda(List items, boolean isRefreshing, MyBookingViewModel viewModel, MyBookingScreenCallbacks callbacks, int changed) {
        this.convert = 1;
        this.value = items;
        this.version = isRefreshing;
        this.name = viewModel;
        this.put = callbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.convert) {
            case 0:
                ((Integer) changedArg).intValue();
                // OR-ing in 1 forces DiscountItem to run; for example, 4 becomes 5 before
                // conversion.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarDetailsScreenKt.DiscountItem(this.version, (String) this.value, (String) this.name, (Modifier) this.put, (Composer) composer, changed);
                return Unit.INSTANCE;
            // Any value other than 0 reaches this branch. Only the second constructor produces
            // such a value.
            default:
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyBookingScreenKt.MyBookingScreen((List) this.value, this.version, (MyBookingViewModel) this.name, (MyBookingScreenCallbacks) this.put, (Composer) composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
