/*
 * Holds every argument of one VerifyEmailForm call so the form can be run again later with
 * whatever composer invoke receives. invoke casts its first argument to Composer and throws on a
 * null second argument. It then passes the stored values in constructor order, followed by
 * composer and the two masks.
 */
package com.solvofen.lumiapp.home.partners.verify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls VerifyEmailForm again with the captured code, length, flags, modifier and callbacks.
 */
public final class ValidateWorkEmailLambda implements Function2 {
    public final String code;
    public final int codeLength;
    public final boolean isLoading;
    public final boolean isError;
    public final Modifier modifier;
    public final Function1 onCodeChange;
    public final Function0 onSubmitCode;
    public final Function0 onResendClicked;
    public final int $changed;
    public final int $changed1;

    /**
     * The parameters come in the same order as in the VerifyEmailForm call, where composer goes
     * between onResendClicked and the two masks.
     */
    public ValidateWorkEmailLambda(String code, int codeLength, boolean isLoading, boolean isError, Modifier modifier, Function1 onCodeChange, Function0 onSubmitCode, Function0 onResendClicked, int changed, int changed1) {
        this.code = code;
        this.codeLength = codeLength;
        this.isLoading = isLoading;
        this.isError = isError;
        this.modifier = modifier;
        this.onCodeChange = onCodeChange;
        this.onSubmitCode = onSubmitCode;
        this.onResendClicked = onResendClicked;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before the form
        // is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $changed gets bit 0 forced and goes through y0_2.b, while $changed1 is passed as
        // stored. For example, 2 and 2 become RecomposeScopeImplKt.updateChangedFlags(3) and 2.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function0 onResendClicked = this.onResendClicked;
        int changed1 = this.$changed1;
        // onSubmitCode and onResendClicked are both Function0, so swapping them would still
        // compile but wire each action to the other's handler.
        ValidateWorkEmailScreenKt.VerifyEmailForm(this.code, this.codeLength, this.isLoading, this.isError, this.modifier, this.onCodeChange, this.onSubmitCode, onResendClicked, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
