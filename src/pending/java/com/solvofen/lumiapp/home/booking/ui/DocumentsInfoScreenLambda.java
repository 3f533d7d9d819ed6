/*
 * A Function2 that captures sixteen arguments for DocumentsInfoScreenContent, plus two
 * changed-flag words, and replays that call when invoked with a composer. The constructor stores
 * the arguments unchanged. invoke copies them to locals in the callee's parameter order, adjusts
 * the flag words and forwards everything. The fields, the constructor order and the call order
 * must therefore stay aligned whenever the screen's signature changes.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocumentsInfoScreenLambda implements Function2 {
    public final Function0 onBack;
    public final Function1 onChangeDriver;
    public final Function0 onCancel;
    /**
     * This is one of two flag words captured from the caller; invoke converts both and passes them
     * on to the screen.
     */
    public final int changedFlags;
    public final boolean isEnabled;
    public final Function1 onChangeLocation;
    public final Function0 onConfirm;
    public final int changedFlags2;
    public final boolean isLoading;
    public final Function0 onDismiss;
    public final Function0 onPay;
    /**
     * primaryResult and secondaryResult are forwarded as they are; this class never inspects them.
     */
    public final UiResult primaryResult;
    public final Function1 onSelectPassenger;
    public final Function0 onRetry;
    public final UiResult secondaryResult;
    public final Function1 onSelectDate;
    public final DriverDocumentsState state;
    public final Function1 onSelectTime;

    /**
     * Parameters arrive in the same order as the screen's, with flags1 and flags2 last. Swapping
     * two callbacks of the same Function type would still compile but would wire up the wrong
     * handler.
     */
    public DocumentsInfoScreenLambda(DriverDocumentsState driverDocumentsState, UiResult primaryResult, UiResult secondaryResult, Function0 onRetry, Function0 onBack, Function1 onSelectDate, Function1 onSelectTime, Function1 onSelectPassenger, Function0 onConfirm, Function1 onChangeDriver, Function1 onChangeLocation, Function0 onDismiss, boolean isLoading, boolean isEnabled, Function0 onPay, Function0 onCancel, int flags1, int flags2) {
        this.state = driverDocumentsState;
        this.primaryResult = primaryResult;
        this.secondaryResult = secondaryResult;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onSelectDate = onSelectDate;
        this.onSelectTime = onSelectTime;
        this.onSelectPassenger = onSelectPassenger;
        this.onConfirm = onConfirm;
        this.onChangeDriver = onChangeDriver;
        this.onChangeLocation = onChangeLocation;
        this.onDismiss = onDismiss;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onPay = onPay;
        this.onCancel = onCancel;
        this.changedFlags = flags1;
        this.changedFlags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first flag word gets bit 1 set before conversion, so 8 becomes 9; the second
        // word is converted as stored. The two results become the callee's two trailing changed
        // arguments.
        int b = androidx.compose.runtime.y0_2.b(changedFlags | 1);
        int b2 = androidx.compose.runtime.y0_2.b(changedFlags2);
        Function0 onPay = this.onPay;
        Function0 onCancel = this.onCancel;
        DriverDocumentsState driverDocumentsState = this.state;
        UiResult primaryResult = this.primaryResult;
        UiResult secondaryResult = this.secondaryResult;
        Function0 onRetry = this.onRetry;
        Function0 onBack = this.onBack;
        Function1 onSelectDate = this.onSelectDate;
        Function1 onSelectTime = this.onSelectTime;
        Function1 onSelectPassenger = this.onSelectPassenger;
        Function0 onConfirm = this.onConfirm;
        Function1 onChangeDriver = this.onChangeDriver;
        Function1 onChangeLocation = this.onChangeLocation;
        Function0 onDismiss = this.onDismiss;
        boolean isLoading = this.isLoading;
        boolean isEnabled = this.isEnabled;
        // The composer goes after the sixteen screen arguments and is followed by the two
        // converted flag words.
        com.solvofen.lumiapp.home.booking.ui.DocumentsInfoFormKt.DocumentsInfoScreenContent(driverDocumentsState, primaryResult, secondaryResult, onRetry, onBack, onSelectDate, onSelectTime, onSelectPassenger, onConfirm, onChangeDriver, onChangeLocation, onDismiss, isLoading, isEnabled, onPay, onCancel, composer, b, b2);
        return Unit.INSTANCE;
    }
}
