/*
 * Restart lambda that stores one composable's arguments and calls that composable again with them.
 * The first constructor sets mode 0 and stores a booking summary row's two strings, modifier and
 * z_2 text style; the second sets mode 1 and stores an elevated surface's modifier, content
 * lambda, SurfaceStyle and Function0. The untyped first, second and third slots hold different
 * types per mode, and invoke casts them back by mode.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.z_2;

import app.ui.components.ElevatedSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import style.SurfaceStyle;

public final class ComposableArgsInvoker implements Function2 {
    // 0 restarts the booking summary row, anything else the elevated surface
    public final int mode;
    public final Modifier modifier;
    /**
     * Only the constructors set mode together with these slots, which keeps the casts in invoke
     * matching the stored types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;
    public ComposableArgsInvoker(String string, String string2, Modifier modifier, z_2 textStyle, int n, int n2) {
        this.mode = 0;
        this.first = string;
        this.second = string2;
        this.modifier = modifier;
        this.third = textStyle;
        this.changed = n;
        this.defaults = n2;
    }
    public ComposableArgsInvoker(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, SurfaceStyle surfaceStyle, Function0 function0, int n, int n2) {
        this.mode = 1;
        this.modifier = modifier;
        this.first = composableLambdaImpl;
        this.second = surfaceStyle;
        this.third = function0;
        this.changed = n;
        this.defaults = n2;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Example: stored changed 4 becomes 5 before y0_2.b; the stored defaults pass through
        // unchanged.
        int n2 = y0_2.b(this.changed | 1);
        if (this.mode == 0) {
            BookingSummaryKt.BookingSummaryRow((String)this.first, (String)this.second, this.modifier, (z_2)this.third, composer, n2, this.defaults);
        } else {
            ElevatedSurfaceKt.ElevatedSurface(this.modifier, (ComposableLambdaImpl)this.first, (SurfaceStyle)this.second, (Function0)this.third, composer, n2, this.defaults);
        }
        return Unit.a;
    }
}
