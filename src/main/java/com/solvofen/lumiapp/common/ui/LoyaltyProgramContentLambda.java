/*
 * Two-argument function object that captures every argument of a LoyaltyCard call and, when
 * invoked with a Composer, repeats that call with the same values. The second argument is unboxed
 * but otherwise unused, and invoke always returns Unit.
 */
package com.solvofen.lumiapp.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgramContentLambda implements Function2 {
    public final LoyaltyProgramClientConfig config;
    public final String title;
    public final boolean enabled;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final Function2 header;
    public final kotlin.jvm.functions.Function3 colors;
    public final Function2 footer;
    public final String subtitle;
    public final boolean visible;
    public final String code;
    public final int changed;
    public final int changed1;
    public final int flags;

    public LoyaltyProgramContentLambda(LoyaltyProgramClientConfig config, String title, boolean enabled, Modifier modifier, ComposableLambdaImpl content, Function2 header, kotlin.jvm.functions.Function3 colors, Function2 footer, String subtitle, boolean visible, String code, int changed, int changed1, int flags) {
        this.config = config;
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.colors = colors;
        this.footer = footer;
        this.subtitle = subtitle;
        this.visible = visible;
        this.code = code;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the first changed word before updateChangedFlags, while changed1 is
        // converted without it; for example changed 4 becomes 5 before conversion. flags is passed
        // on untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // content is stored as a ComposableLambdaImpl but passed as a Function3, so the stored
        // lambda must implement that interface or the cast throws.
        LoyaltyCardKt.LoyaltyCard(this.config, this.title, this.enabled, this.modifier, (kotlin.jvm.functions.Function3) this.content, this.header, this.colors, this.footer, this.subtitle, this.visible, this.code, composer, updatedChanged, updatedChanged1, this.flags);
        return Unit.INSTANCE;
    }
}
