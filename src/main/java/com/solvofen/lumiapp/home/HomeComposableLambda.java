/*
 * Stores the arguments of one composable call so the Compose runtime can run it again on
 * recomposition. Two constructors pick the variant from their parameter order, and invoke forwards
 * the stored values to either HomeContent or RatingBar, together with the composer it receives.
 */
package com.solvofen.lumiapp.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.feedback.RatingBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a composable on recomposition: variant 0 the home content,
 * variant 1 the rating bar.
 */
public final class HomeComposableLambda implements Function2 {
    /**
     * This is set only by a constructor: 0 by the (int, int, Function1, Modifier, int) one and 1
     * by the (Function1, Modifier, int, int, int) one, and invoke treats any value other than 0 as
     * the RatingBar case.
     */
    public final int variant;
    public final int primaryValue;
    public final int secondaryValue;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;

    public HomeComposableLambda(int primaryValue, int secondaryValue, Function1 onValueChange, Modifier modifier,
            int changed) {
        variant = 0;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The changed argument given to invoke is not read; instead the stored flags,
                    // with their lowest bit set, go through updateChangedFlags, as Compose restart
                    // lambdas do.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 callback = this.onValueChange;
                    Modifier contentModifier = this.modifier;
                    HomeContentKt.HomeContent(this.primaryValue, this.secondaryValue,
                            contentModifier, callback, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int first = this.primaryValue;
                    int second = this.secondaryValue;
                    Function1 callback = this.onValueChange;
                    // RatingBar takes the callback and modifier before the two ints, the reverse
                    // of HomeContent, so the two branches must keep their own argument orders.
                    RatingBarKt.RatingBar(callback, this.modifier, first, second, composer, changedFlags, 0);
                    return Unit.INSTANCE;
                }
        }
    }

    public HomeComposableLambda(Function1 onValueChange, Modifier modifier, int primaryValue, int secondaryValue,
            int changed) {
        variant = 1;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.changed = changed;
    }
}
