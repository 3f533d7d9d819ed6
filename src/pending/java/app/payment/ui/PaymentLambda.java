/*
 * A two-argument function that calls one of three composable functions, reading the untyped slots
 * label, state and modifier, plus onAction, differently per case. Case 0 calls
 * PaymentFailureContent with two strings, a modifier and a Function0. Case 1 calls
 * LoyaltyPaymentInput with an input state, a currency code string, a Function1 and a modifier. Any
 * other case calls AppTheme with colors, typography, shapes and composable content. Each case sets
 * bit 0 on the stored flags before passing them through y0_2.b.
 */
package app.payment.ui;

import androidx.compose.runtime.g_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.i_2;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import app.theme.AppShapes;
import app.theme.AppTypography;
import com.solvofen.lumiapp.designsystem.foundation.ThemeHost;

import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState;
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.LoyaltyPaymentKt;

import functions.BaseFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentLambda implements Function2 {

    public final int caseIndex;
    public final Object label;
    public final Object state;
    public final Object modifier;
    public final BaseFunction onAction;
    public final int changedFlags;

    /**
     * Accepts any case index, but the slots must already hold the types that case casts to, or
     * invoke throws ClassCastException. Note the parameter order: onAction comes before label,
     * state and modifier.
     */
    public PaymentLambda(int changedFlags, int caseIndex, BaseFunction onAction, Object label, Object state, Object modifier) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets case 1. The Function1 is cast to BaseFunction here, so a Function1 that is not a
     * BaseFunction fails at construction rather than in invoke.
     */
    public PaymentLambda(LoyaltyProgramInputState loyaltyProgramInputState, String currencyCode, Function1 onAction, i_2 modifier, int changedFlags) {
        this.caseIndex = 1;
        this.state = loyaltyProgramInputState;
        this.label = currencyCode;
        this.onAction = (BaseFunction) onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        switch (caseIndex) {
            case 0:
                g_2 composer = (g_2) obj;
                ((Integer) parentComposition).intValue();
                PaymentFailureContentKt.PaymentFailureContent((String) this.label, (String) this.state, (i_2) this.modifier, (Function0) this.onAction, composer, y0_2.b(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                g_2 composer2 = (g_2) obj;
                ((Integer) parentComposition).getClass();
                int flags = y0_2.b(this.changedFlags | 1);
                Function1 function1 = (Function1) this.onAction;
                i_2 modifier = (i_2) this.modifier;
                LoyaltyPaymentKt.LoyaltyPaymentInput((LoyaltyProgramInputState) this.state, (String) this.label, function1, modifier, composer2, flags);
                return Unit.INSTANCE;
            default:
                g_2 composer3 = (g_2) obj;
                ((Integer) parentComposition).getClass();
                // In this case label, state and modifier hold the theme colors, typography and
                // shapes, and onAction holds the content.
                AppColors appColors = (AppColors) this.label;
                AppTypography appTypography = (AppTypography) this.state;
                AppShapes appShapes = (AppShapes) this.modifier;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.onAction;
                ThemeHost.AppTheme(appColors, appTypography, appShapes, composableLambdaImpl, composer3, y0_2.b(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
