/*
 * A shared, stateless composable body whose only work is letting the composer skip its group.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless body that emits nothing on either path.
 */
public final class DetailsContentLambda implements Function2 {
    public static final DetailsContentLambda INSTANCE = new DetailsContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With flag bits 0-1 equal to 2 and the composer skipping, the group is skipped; otherwise
        // it just returns.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
