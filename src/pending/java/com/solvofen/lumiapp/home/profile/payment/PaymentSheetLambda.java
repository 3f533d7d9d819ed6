/*
 * Function2 that replays one of two bottom-sheet composables, chosen by classId, with the same
 * captured padding and two Function0 actions.
 */
package com.solvofen.lumiapp.home.profile.payment;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import com.solvofen.lumiapp.home.search.marketing.MarketingConsentContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetLambda implements Function2 {
    // Selects which composable this lambda renders: 0 for the card deletion content, otherwise the consent buttons.
    public final int classId;
    public final int $$changed$1;
    public final n_2 $paddingValues;
    public final Function0 $firstAction;
    public final Function0 $secondAction;

    /**
     * classId comes last, after the flags value; both are int, so swapping them compiles but
     * changes which sheet renders.
     */
    public PaymentSheetLambda(n_2 paddingValues, Function0 firstAction, Function0 secondAction, int changed, int classId) {
        this.classId = classId;
        this.$paddingValues = paddingValues;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$$changed$1 = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        if (this.classId != 0) {
            // The first and second actions keep their positions in both branches; the flags
            // argument of invoke is ignored, and the captured value with its lowest bit set goes
            // through y0_2.b.
            MarketingConsentContentKt.ConsentButtons(this.$paddingValues, this.$firstAction, this.$secondAction, (Composer) $composer, y0_2.b(this.$$changed$1 | 1));
            return Unit.INSTANCE;
        }
        DeleteCardConfirmationSheetKt.DeleteCardConfirmationContent(this.$paddingValues, this.$firstAction, this.$secondAction, (Composer) $composer, y0_2.b(this.$$changed$1 | 1));
        return Unit.INSTANCE;
    }
}
