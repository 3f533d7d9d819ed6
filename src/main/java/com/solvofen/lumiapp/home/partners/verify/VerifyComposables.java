/*
 * Holds one cached Compose lambda that renders the verify screen title. The static block wraps the
 * stateless VerifyTitleLambda singleton in a ComposableLambdaImpl once, at class load, and callers
 * reuse verifyComposable wherever that title is needed. Each time the lambda builds, it reads the
 * partners_verify_screen_title string and the body style from the current composition.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.compose.AppTextKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.AppTypography;
import com.solvofen.lumiapp.designsystem.foundation.AppTypographyKt;

import com.solvofen.lumiapp.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyComposables {

    @NotNull
    public static final ComposableLambdaImpl verifyComposable;

    public static final class VerifyTitleLambda implements Function2 {
        public static final VerifyTitleLambda INSTANCE = new VerifyTitleLambda();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The text is not built only when the low two bits equal 2 and composer.getSkipping() is true.
            // Any other value, such as 3, builds it.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                String text = StringResources_androidKt.stringResource(R.string.partners_verify_screen_title, composer, 0);
                TextStyle style = ((AppTypography) composer.consume(AppTypographyKt.getLocalTypography())).getBody();
                // The text color comes from AppColors and the style from the typography consumed
                // above; the other arguments are passed exactly as written here.
                AppTextKt.StyledText(text, null, AppColors.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        VerifyTitleLambda verifyTitleLambda = VerifyTitleLambda.INSTANCE;
        // Built once in the static initializer, so every reader of verifyComposable shares this
        // one wrapper around the singleton lambda.
        verifyComposable = new ComposableLambdaImpl(-395872949, false, verifyTitleLambda);
    }

}
