/*
 * Replays one of two composable calls from stored arguments, with kind deciding which one. Kind 0
 * calls SwitchRowKt.SwitchRow, and every other kind calls CompanyDetailsFormKt.FormSection. Each
 * constructor fixes kind and fills the shared fields, and invoke casts the two Object fields back
 * to the types that constructor stored there. Both branches set bit 0 on the stored changed mask
 * and pass it through updateChangedFlags before making the call.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.partners.CompanyDetailsFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsFormContent implements Function2 {
    // 0: switch row, 1: company details form section
    public final int kind;
    public final String text;
    public final String label;
    public final boolean enabled;
    /**
     * For kind 0 this field holds a String, and for kind 1 it holds a Function0; invoke casts it
     * according to kind.
     */
    public final Object onClick;
    /**
     * For kind 0 this field holds a Function1, and for kind 1 it holds a Function0.
     */
    public final Object onDismiss;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * This constructor sets kind to 1, which sends invoke down the FormSection branch, with
     * onClick and onDismiss both stored as Function0.
     */
    public DetailsFormContent(String text, String label, boolean enabled, Function0 onClick, Function0 onDismiss,
            Modifier modifier, ComposableLambdaImpl content, int changed) {
        kind = 1;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects SwitchRow; any other value, including 1, reaches FormSection.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The casts depend on the kind-0 constructor having stored a String in onClick
                    // and a Function1 in onDismiss; other contents would throw ClassCastException.
                    SwitchRowKt.SwitchRow(enabled, text, label, (String) onClick, content, (Function1) onDismiss,
                            modifier, composer, updatedChanged);
                    return Unit.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CompanyDetailsFormKt.FormSection(text, label, enabled, (Function0) onClick, (Function0) onDismiss,
                            modifier, content, composer, updatedChanged);
                    return Unit.a;
                }
        }
    }

    /**
     * This constructor sets kind to 0; its String and Function1 parameters go into the Object
     * fields onClick and onDismiss.
     */
    public DetailsFormContent(boolean enabled, String text, String label, String onClick,
            ComposableLambdaImpl content, Function1 onDismiss, Modifier modifier, int changed) {
        kind = 0;
        this.enabled = enabled;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }
}
