/*
 * Stateless composable body that draws one line of text: a string resource rendered by StyledText
 * in the bold 16 style of the current typography. Because it holds no fields, the single INSTANCE
 * can be shared by every caller.
 */
package com.solvofen.lumiapp.home.profile.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.solvofen.lumiapp.common.compose.AppTextKt;
import com.solvofen.lumiapp.designsystem.foundation.AppTypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTypography;

public final class DeleteConfirmationTextContent implements Function2 {

    public static final DeleteConfirmationTextContent INSTANCE = new DeleteConfirmationTextContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composable, Object changed) {
        // The Composer and the flags arrive as untyped Function2 arguments, so a caller passing
        // other types fails here with ClassCastException.
        Composer composer = (Composer) $composable;
        int changedFlags = ((Number) changed).intValue();
        // Draws the text unless the low two bits of changedFlags equal 2 and composer.getSkipping()
        // also holds. In that case composer.skipToGroupEnd() runs instead.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            // The style is read through composer.consume of the local typography, so it follows
            // whatever typography the surrounding composition provides.
            AppTextKt.StyledText(StringResources_androidKt.stringResource(2132018599, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(AppTypographyKt.getLocalTypography())).getFontBold_S_16(), composer, 0, 0, 65534);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
