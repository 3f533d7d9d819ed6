/*
 * Composable body for one captured InsuranceItem, which has two independent parts. When the item
 * is not included, its priceLabel goes to TextKt.b in AppColors.priceText, followed by a
 * WidthSpacer of Dimens.small. When it is recommended, a resolved string goes to TextKt.b with
 * labelSmall, AppColors.badgeText and a background modifier built the same way as in
 * DetailsNoticeContent. An item can therefore produce both parts, either one, or neither.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import com.solvofen.lumiapp.home.details.InsuranceItem;
import app.ui.components.SpacerKt;
import com.solvofen.lumiapp.designsystem.foundation.Dimens;
import resources.StringResources;
import app.theme.AppShapes;
import app.theme.AppTypography;
import theme.ShapesKt;
import theme.TypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsStatusContent implements Function2 {
    public final InsuranceItem insuranceItem;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 equal to 2 mean the inputs are unchanged; in that case, and only if the
        // composer is skipping, the group is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The price part sits in its own replaceable group with key -226012470, which lets
            // composition tell across runs whether that conditional content is present.
            composer.startReplaceGroup(-226012470);
            InsuranceItem item = insuranceItem;
            // Only items that are not included show a price; for an included item, the group is
            // started and ended with nothing inside it.
            if (!item.included) {
                TextStyle labelSmall = ((AppTypography) composer.consume(TypographyKt.LocalAppTypography)).labelSmall;
                long priceColor = AppColors.priceText;
                Modifier.Companion companion = Modifier.a;
                TextKt.b(item.priceLabel, companion, priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, labelSmall, composer, 432, 0, 65528);
                SpacerKt.WidthSpacer(Dimens.small, composer, 0);
            }
            // The group has to be closed whether or not the price branch ran, because
            // startReplaceGroup and endReplaceGroup must always be paired.
            composer.endReplaceGroup();
            // The recommended check sits outside the group and does not depend on included, so a
            // recommended item that is not included gets both the price and the badge.
            if (item.recommended) {
                String text = StringResources.stringResource(composer, 2132017664);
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

    public DetailsStatusContent(InsuranceItem insuranceItem) {
        this.insuranceItem = insuranceItem;
    }
}
