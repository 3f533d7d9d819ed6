/*
 * A two-argument function that calls one of three composable functions with the stored modifier:
 * PaymentAnimation for case 0, ExtendBookingHeader for case 1 and SummaryTitle for any other case
 * index. Each branch casts the first argument to g_2 and unboxes the second as an Integer without
 * using it. It then passes the stored flags, with bit 0 set, through y0_2.b; the case index is
 * fixed at construction.
 */
package app.payment.ui;

import androidx.compose.runtime.g_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.i_2;

import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingScreenKt;
import com.solvofen.lumiapp.home.extension.summary.SummaryTitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendBookingLambda implements Function2 {

    public final int caseIndex;
    public final i_2 modifier;
    public final int changedFlags;

    public ExtendBookingLambda(i_2 modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        switch (caseIndex) {
            case 0:
                g_2 composer = (g_2) obj;
                ((Integer) parentComposition).intValue();
                // The discarded unboxing above still throws on a null or non-Integer argument.
                // Stored flags of 0 become 1 here.
                int flags = y0_2.b(this.changedFlags | 1);
                PaymentAnimationKt.PaymentAnimation(this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                g_2 composer2 = (g_2) obj;
                ((Integer) parentComposition).intValue();
                int flags2 = y0_2.b(this.changedFlags | 1);
                com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingScreenKt.ExtendBookingHeader(this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            default:
                g_2 composer3 = (g_2) obj;
                ((Integer) parentComposition).intValue();
                int flags3 = y0_2.b(this.changedFlags | 1);
                SummaryTitleKt.SummaryTitle(this.modifier, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
