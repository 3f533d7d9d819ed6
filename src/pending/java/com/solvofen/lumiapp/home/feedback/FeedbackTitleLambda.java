/*
 * Stateless content lambda, shared through INSTANCE, that shows the feedback title. Unless the
 * mask check sends it to composer.v(), it passes a resolved string resource and the body style of
 * the current AppTypography to TextKt.b.
 */
package com.solvofen.lumiapp.home.feedback;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackTitleLambda implements Function2 {
    public static final FeedbackTitleLambda INSTANCE = new FeedbackTitleLambda();

    public FeedbackTitleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the composer reports that nothing changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The string is looked up through StringResolver on every run; the remaining arguments
            // are passed as fixed values.
            TextKt.b(resources.StringResolver.stringResource(composer, 2132018041), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((app.theme.AppTypography) composer.w(app.theme.LocalAppTypography.local)).body, composer, 0, 0, 65534);
        }
        return Unit.a;
    }
}
