/*
 * Composable lambda that, unless the low two bits of the changed flags equal 2 and composer.r() is
 * true, reads a Boolean from visible and passes it to an animated visibility call with enter and
 * exit transitions and a content lambda built around onDismiss. Both fields are set only in the
 * constructor and are read only in invoke.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.K_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows a close button that animates in and out with the visible state; AnimatedCloseButton
 * receives onDismiss.
 */
public final class AnimatedVisibilityLambda implements Function2 {
    public final Z_2<Boolean> visible;
    /**
     * Never called here; it is only handed to the AnimatedCloseButton built on each full pass.
     */
    public final Function0<Unit> onDismiss;

    public AnimatedVisibilityLambda(Z_2 visible, Function0 onDismiss) {
        this.visible = visible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            float defaultSize = ComposeWidgets.DefaultSize;
            // Read on every invocation, so the current value of visible decides whether the button
            // shows on this pass.
            boolean booleanValue = visible.getValue().booleanValue();
            androidx.compose.animation.EnterTransition enter = EnterExitTransitionKt.b(null, 3);
            androidx.compose.animation.ExitTransition exit = EnterExitTransitionKt.c(null, 3);
            // A new AnimatedCloseButton is created on every full pass and wrapped through the
            // composer under a fixed key.
            ComposableLambdaImpl impl = androidx.compose.runtime.internal.ComposableLambdaKt.c(1806434566, new AnimatedCloseButton(onDismiss), composer);
            AnimatedVisibilityKt.c(K_2.a, booleanValue, null, enter, exit, null, impl, composer, 1600512, 18);
        }
        // Both branches end here and return Unit.
        return Unit.INSTANCE;
    }
}
