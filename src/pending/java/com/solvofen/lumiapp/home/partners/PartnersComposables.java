/*
 * Holds a cached composable title for the partners screen. The static block wraps the stateless
 * PartnersTitleLambda singleton in a ComposableLambdaImpl, and partnersComposable exposes that
 * wrapper for reuse. Each time it builds, the lambda looks up R.string.partners through
 * StringResources and the body style from LocalAppTypography.
 */
package com.solvofen.lumiapp.home.partners;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import resources.StringResources;
import app.theme.AppTypography;
import app.theme.LocalAppTypography;

import com.solvofen.lumiapp.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PartnersComposables {
    @NotNull
    public static final ComposableLambdaImpl partnersComposable;

    public static final class PartnersTitleLambda implements Function2 {
        public static final PartnersTitleLambda INSTANCE = new PartnersTitleLambda();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The text is not built only when the low two bits equal 2, as with 2 or 6, and
            // composer.getSkipping() is true. Any other value, such as 3, builds it.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The string and the style are both read inside this branch, so a skipped call
                // performs neither lookup.
                String text = StringResources.getString(composer, R.string.partners);
                TextStyle style = ((AppTypography) composer.consume(LocalAppTypography.local)).body;
                TextKt.b(text, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // Built once at class load; the singleton lambda carries no state, so one shared wrapper
        // serves every caller.
        partnersComposable = new ComposableLambdaImpl(-250424467, PartnersTitleLambda.INSTANCE, false);
    }
}
