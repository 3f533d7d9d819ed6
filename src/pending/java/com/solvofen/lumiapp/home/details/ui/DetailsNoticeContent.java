/*
 * Composable body for the mileage add-ons of the captured AddonsState, which renders only when
 * unlimitedKmDeal and unlimitedKmFree are both true. In that case it resolves a string resource
 * and passes it to TextKt.b with the labelSmall style and the AppColors.badgeText color. The
 * modifier chains M_2.n, androidx.compose.foundation.b_2.b with AppColors.badgeBackground and the
 * small shape, and PaddingKt.g with Dimens.medium and Dimens.small. When either flag is false, the
 * body emits nothing.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import com.solvofen.lumiapp.home.details.AddonsState;
import com.solvofen.lumiapp.home.details.MileageAddons;
import com.solvofen.lumiapp.designsystem.foundation.Dimens;
import resources.StringResources;
import app.theme.AppShapes;
import app.theme.AppTypography;
import theme.ShapesKt;
import theme.TypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsNoticeContent implements Function2 {
    public final AddonsState addonsState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 equal to 2 mean the inputs are unchanged; in that case, and only if the
        // composer is skipping, the group is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MileageAddons mileageAddons = addonsState.mileageAddons;
            // Both flags must be true; if either one is false, this branch does nothing and the
            // group ends empty.
            if (mileageAddons.unlimitedKmDeal && mileageAddons.unlimitedKmFree) {
                String text = StringResources.stringResource(composer, 2132017656);
                // Typography and shapes are read from composition locals through composer.consume
                // on every run, so they follow whatever theme provides them.
                TextStyle labelSmall = ((AppTypography) composer.consume(TypographyKt.LocalAppTypography)).labelSmall;
                long textColor = AppColors.badgeText;
                Modifier background = androidx.compose.foundation.b_2.b(M_2.n(Modifier.a, null, 3),
                        AppColors.badgeBackground, ((AppShapes) composer.consume(ShapesKt.LocalAppShapes)).small);
                TextKt.b(text, PaddingKt.g(Dimens.medium, Dimens.small, background), textColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 384, 0, 65528);
            }
        }
        return Unit.a;
    }

    public DetailsNoticeContent(AddonsState addonsState) {
        this.addonsState = addonsState;
    }
}
