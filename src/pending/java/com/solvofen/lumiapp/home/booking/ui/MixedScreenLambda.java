/*
 * Packs a call to one of four composables into a Function2 that takes a composer and flags. kind 0
 * draws DriverCard, 1 RentalPolicyFeedBack, 2 ExtensionSummary, and any other value
 * RequestPushDialogContent. Two constructors fill the same fields from different parameter orders,
 * and invoke casts primary, secondary and onClick to whatever the selected composable expects. The
 * changed value passed on always comes from the stored changedFlags with bit 0 set.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.data.models.Driver;
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse;
import com.solvofen.lumiapp.home.details.ui.RentalPolicyFeedBackKt;
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryKt;
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialogContentKt;
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialogCopy;

import util.FeedbackHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixedScreenLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Cast to Function0 for kinds 0, 1 and the default, but to Modifier for kind 2, so its meaning
     * depends on kind.
     */
    public final Object onClick;
    public final int changedFlags;

    /**
     * Parameter order is primary, secondary, onClick; the other constructor takes onClick before
     * secondary.
     */
    public MixedScreenLambda(Object primary, Object secondary, Object onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer flags = (Integer) flagsObj;
        // kind selects which composable this lambda renders
        switch (kind) {
            case 0: {
                flags.intValue();
                // Bit 0 is forced on before y0_2.b, e.g. changedFlags 4 becomes 5.
                int changed = y0_2.b(changedFlags | 1);
                BookingUiComponents.DriverCard(
                        (String) primary,
                        (Driver) secondary,
                        (Function0) onClick,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            case 1: {
                flags.getClass();
                int changed = y0_2.b(changedFlags | 1);
                // The slots are passed in a different order here: primary is the Modifier.a_2,
                // onClick goes second as a Function0, and secondary third as a Function1.
                Function0 onConfirm = (Function0) onClick;
                Function1 onRetry = (Function1) secondary;
                RentalPolicyFeedBackKt.RentalPolicyFeedBack(
                        (Modifier.a_2) primary,
                        onConfirm,
                        onRetry,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            case 2: {
                flags.intValue();
                int changed = y0_2.b(changedFlags | 1);
                // Here onClick holds the Modifier and secondary the Function1 callback.
                ExtensionSummaryKt.ExtensionSummary(
                        (ExtensionBreakdownResponse) primary,
                        (Function1) secondary,
                        (Modifier) onClick,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            default: {
                flags.intValue();
                int changed = y0_2.b(changedFlags | 1);
                // Both callbacks are Function0, with onClick passed before secondary.
                RequestPushDialogContentKt.RequestPushDialogContent(
                        (RequestPushDialogCopy) primary,
                        (Function0) onClick,
                        (Function0) secondary,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed variant that takes onClick second and secondary third but stores them in the same
     * fields, so invoke behaves the same whichever constructor built the object.
     */
    public MixedScreenLambda(Object primary, Function0 onClick, FeedbackHandler secondary, int changedFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }
}
