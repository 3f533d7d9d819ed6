/*
 * Restart lambda that recomposes either CarDetailsSkeleton or a spotlight layout, depending on
 * convert, with a captured modifier. The stored change flags have bit 0 set to force the call.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.partners.CallOutLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import spotlight.SpotlightLayoutKt;

public final class SimpleComposeLambda implements Function2 {

    public final int convert;
    public final Modifier modifier;
    public final int p2;

    /**
     * Both constructor branches store the same modifier and flags, so convert alone decides what
     * invoke renders.
     */
    public SimpleComposeLambda(Modifier modifier, int p2, int convert) {
        this.convert = convert;
        switch (convert) {
            case 1: {
                ComposableLambdaImpl lambda = CallOutLambdas.lambda5;
                this.modifier = modifier;
                this.p2 = p2;
                break;
            }
            default: {
                this.modifier = modifier;
                this.p2 = p2;
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();

        switch (this.convert) {
            case 0: {
                // Convert 0 renders CarDetailsSkeleton; for example, a stored p2 of 2 becomes 3
                // before conversion.
                int changed = RecomposeScopeImplKt.updateChangedFlags(p2 | 1);
                CarDetailsScreenKt.CarDetailsSkeleton(modifier, (Composer) composer, changed);
                return Unit.INSTANCE;
            }
            // Every other convert value, including the 1 handled in the constructor, reaches
            // showSpotlightContent with the same forced flags.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(p2 | 1);
                ComposableLambdaImpl lambda = CallOutLambdas.lambda5;
                SpotlightLayoutKt.showSpotlightContent(modifier, (Composer) composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
