/*
 * Packages every argument of VerifyWorkEmailContent, including two words of changed flags, and
 * replays that call with the Composer handed to invoke. The email, entered code, code length,
 * countdown seconds and error and verification flags are fixed at construction, so newer values
 * need a new instance.
 */
package com.solvofen.lumiapp.home.partners.verify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerifyWorkEmailLambda implements Function2 {
    public final String code;
    /**
     * codeLength and timerSeconds are plain ints passed through unchanged; no range is checked
     * here.
     */
    public final int codeLength;
    public final String email;
    public final boolean isError;
    public final boolean isResendEnabled;
    public final boolean isVerified;
    public final Modifier modifier;
    public final Function1 onCodeChange;
    public final Function0 onResend;
    public final Function1 onVerify;
    public final int timerSeconds;
    /**
     * The second flags word, which the constructor takes last, after changed.
     */
    public final int $changed1;
    public final int $changed;

    /**
     * The parameter order mirrors VerifyWorkEmailContent, so keep both in step when adding or
     * moving arguments.
     */
    public VerifyWorkEmailLambda(String email, boolean isVerified, boolean isResendEnabled, String code, int codeLength, int timerSeconds, boolean isError, Modifier modifier, Function1 onCodeChange, Function1 onVerify, Function0 onResend, int changed, int changed1) {
        this.email = email;
        this.isVerified = isVerified;
        this.isResendEnabled = isResendEnabled;
        this.code = code;
        this.codeLength = codeLength;
        this.timerSeconds = timerSeconds;
        this.isError = isError;
        this.modifier = modifier;
        this.onCodeChange = onCodeChange;
        this.onVerify = onVerify;
        this.onResend = onResend;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $changed gets bit 0 set but $changed1 does not, though both go through y0_2.b. For
        // example, 4 and 4 become RecomposeScopeImplKt.updateChangedFlags(5) and RecomposeScopeImplKt.updateChangedFlags(4).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // Both flag words go last, after the Composer, in the same changed-then-changed1 order the
        // constructor uses.
        VerifyWorkEmailKt.VerifyWorkEmailContent(this.email, this.isVerified, this.isResendEnabled, this.code, this.codeLength, this.timerSeconds, this.isError, this.modifier, this.onCodeChange, this.onVerify, this.onResend, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
