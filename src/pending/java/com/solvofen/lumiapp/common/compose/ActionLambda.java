/*
 * Stores up to two captured objects, a change mask and a kind. When invoked with a Composer, it
 * calls one of seven composable functions chosen by kind, casting primary and secondary to the
 * types that function takes. Each branch derives the change mask the same way and returns Unit.
 * Two constructors fill the same fields from different argument orders.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.data.models.OrderLocalStatus;
import com.solvofen.lumiapp.home.booking.ui.ConfirmDocumentContentKt;
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary;
import com.solvofen.lumiapp.home.booking.ui.BookingUiComponents;
import com.solvofen.lumiapp.home.booking.ui.ReviewDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    /**
     * primary and secondary are untyped, so the kind given at construction must match their
     * runtime types or the cast in invoke throws ClassCastException; for example, kind 2 needs an
     * Order and a Function0.
     */
    public final Object primary;
    public final Object secondary;
    public final int changed;

    public ActionLambda(Object primary, int changed, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object valueArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The second argument is cast to Integer and only dereferenced in each branch, so it must
        // be non-null, but its value never reaches the called function.
        Integer value = (Integer) valueArg;
        switch (kind) {
            case 0:
                {
                    value.getClass();
                    // Setting the lowest bit before updateChangedFlags turns a captured changed of
                    // 0 into 1 and leaves 3 as 3; every branch applies this to the same field.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposeWidgets.TextChip((String) primary, (Function0) this.secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    value.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ConfirmDocumentContentKt.ConfirmDocumentContent((androidx.compose.foundation.layout.n_2) primary,
                            (Function0) this.secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    value.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BookingUiComponents.OrderCard((Order) primary, (Function0) this.secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    value.intValue();
                    // Here the mask comes first and the composer second, and secondary precedes
                    // primary, matching ShowConfirmAlert's parameter order rather than that of the
                    // other branches.
                    ReviewDialogs.ShowConfirmAlert(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (Function0) this.secondary, (Function1) primary);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    value.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.solvofen.lumiapp.home.booking.ui.bookingsummary.LoyaltyProgramCardKt.LoyaltyProgramCard((LoyaltyProgramSummary) primary,
                            (androidx.compose.ui.Modifier) this.secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    value.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // StatusLabel receives secondary, an OrderLocalStatus, before primary, a
                    // String, so the two fields swap roles compared with kind 0.
                    com.solvofen.lumiapp.home.mybooking.ui.MyBookingContentKt.StatusLabel((OrderLocalStatus) this.secondary, (String) primary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    value.getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.solvofen.lumiapp.home.partners.verify.SupportContactSectionKt.SupportContactSection((Function0) this.secondary, (Function0) primary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The boolean marker only distinguishes this overload and is never stored; here secondary
     * comes first and primary second.
     */
    public ActionLambda(Object secondary, Object primary, int changed, int kind, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.changed = changed;
    }
}
