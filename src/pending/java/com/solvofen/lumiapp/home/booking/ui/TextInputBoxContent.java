/*
 * A Compose content lambda that, unless skipped, hands the captured value state and onValueChange
 * callback to a new FeedbackInputContent. It then passes that as the content of another
 * composable, together with the values 12 and 8.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputBoxContent implements Function2 {
    public final Function1<String, Unit> onValueChange;
    public final androidx.compose.runtime.Z_2<String> valueState;

    public TextInputBoxContent(androidx.compose.runtime.Z_2 state, Function1 onValueChange) {
        this.onValueChange = onValueChange;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skips when the low two changed bits equal 2 and the composer is skipping, so an
        // unchanged parent does not rebuild the input.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = 8;
            androidx.compose.material.h_2.a(null, W.g_2.b(12), 0L, null, f, androidx.compose.runtime.internal.a_2.c(526325245, new FeedbackInputContent(this.valueState, this.onValueChange), composer), composer, 1769472, 29);
        }
        return Unit.INSTANCE;
    }
}
