/*
 * Composable body for the push-notification request dialog. It picks one of two copy variants from
 * isOnBoarding, keeps two Function0 callbacks built over dialog across recompositions, and hands
 * the copy and both callbacks to RequestPushDialogContent. When the flags check allows skipping
 * and the composer is skipping, it draws nothing.
 */
package com.solvofen.lumiapp.home.pushnotification;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navigation.DispatchAction;
import core.notifier.LogMessageSupplier;

public final class RequestPushDialogLambda implements Function2 {
    public final boolean isOnBoarding;
    public final RequestPushDialog dialog;

    public RequestPushDialogLambda(boolean isOnBoarding, RequestPushDialog requestPushDialog) {
        this.isOnBoarding = isOnBoarding;
        this.dialog = requestPushDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // true selects the OnBoarding copy and false the BookingConfirmation copy.
            RequestPushDialogCopy copy = this.isOnBoarding ? RequestPushDialogCopy.OnBoarding : RequestPushDialogCopy.BookingConfirmation;
            composer.startReplaceGroup(1456895811);
            boolean changed = composer.changed(dialog);
            Object firstValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is built only on first composition, when the slot is empty, or when
            // dialog changed; otherwise the same instance is passed down and a child comparing it
            // sees no change.
            if (changed || firstValue == empty) {
                firstValue = new LogMessageSupplier(dialog, 20);
                composer.updateRememberedValue(firstValue);
            }
            Function0 firstCallback = (Function0) firstValue;
            composer.endReplaceGroup();
            // The second callback sits in its own replace group with a different key, so its
            // remembered slot stays separate from the first.
            composer.startReplaceGroup(1456901384);
            boolean changed2 = composer.changed(dialog);
            Object secondValue = composer.rememberedValue();
            if (changed2 || secondValue == empty) {
                secondValue = new DispatchAction(dialog, 20);
                composer.updateRememberedValue(secondValue);
            }
            // The cast requires the remembered object to implement Function0; anything else throws
            // ClassCastException.
            Function0 secondCallback = (Function0) secondValue;
            composer.endReplaceGroup();
            RequestPushDialogContentKt.RequestPushDialogContent(copy, firstCallback, secondCallback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
