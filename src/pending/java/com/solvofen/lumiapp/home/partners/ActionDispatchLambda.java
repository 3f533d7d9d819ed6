/*
 * One Function2 class serves as the re-invocation callback for three composables. switching_field
 * picks PartnersButton for 0, DeleteAccountContent for 1 and PrivacyPolicyText for any other
 * value. Each variant reuses the captured modifier, click callback and changed flags, and calls
 * its composable with the Composer passed to invoke.
 */
package com.solvofen.lumiapp.home.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.profile.delete.DeleteAccountContentKt;
import com.solvofen.lumiapp.login.PrivacyPolicyTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    public final int $changed;
    public final Modifier $modifier;
    public final Function0 $onClick;
    /**
     * Selects the target composable; any value other than 0 or 1, including negatives, falls to
     * the default branch.
     */
    public final int switching_field;

    public ActionDispatchLambda(Modifier modifier, Function0 onClick, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (variant) {
            case 0:
                // Dereferencing the Integer argument throws NullPointerException on null;
                // otherwise its value is ignored.
                changedArg.getClass();
                Modifier modifier = this.$modifier;
                Function0 onClick = this.$onClick;
                // Bit 0 is forced on before updateChangedFlags; for example, a captured $changed
                // of 4 is passed as updateChangedFlags(5).
                PartnersButtonKt.PartnersButton(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, modifier, onClick);
                return Unit.INSTANCE;
            case 1:
                changedArg.intValue();
                Modifier modifier2 = this.$modifier;
                Function0 onClick2 = this.$onClick;
                DeleteAccountContentKt.DeleteAccountContent(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, modifier2, onClick2);
                return Unit.INSTANCE;
            default:
                changedArg.getClass();
                Modifier modifier3 = this.$modifier;
                Function0 onClick3 = this.$onClick;
                PrivacyPolicyTextKt.PrivacyPolicyText(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, modifier3, onClick3);
                return Unit.INSTANCE;
        }
    }
}
