/*
 * Composable title text for a loyalty card: it formats the config's plural title resource with the
 * points count, then draws the result with one of two text styles chosen by screen width, field h
 * of the value read through y8.i_2.a on small screens and field f otherwise.
 */
package com.solvofen.lumiapp.common.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.C_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCardTitleContent implements Function2 {
    public final LoyaltyProgramClientConfig config;
    public final String pointsText;

    public LoyaltyCardTitleContent(LoyaltyProgramClientConfig config, String pointsText) {
        this.config = config;
        this.pointsText = pointsText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenSizeUtils$ScreenSize screenSize;
        TextStyle textStyle;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            int cardTitle = this.config.getCardTitle();
            // pointsText must parse as a decimal integer, or Integer.parseInt throws
            // NumberFormatException. The same number picks the plural form and fills the single
            // format argument, so "1" yields the resource's form for quantity 1, formatted with 1.
            int quantity = Integer.parseInt(this.pointsText);
            Object[] formatArgs = {Integer.parseInt(this.pointsText)};
            C_2 compositionLocal = AndroidCompositionLocals_androidKt.a;
            composer.w(compositionLocal);
            String quantityString = ((Context) composer.w(AndroidCompositionLocals_androidKt.b)).getResources().getQuantityString(cardTitle, quantity, Arrays.copyOf(formatArgs, 1));
            composer.I(-248048013);
            composer.I(-1741299788);
            int screenWidth = ((Configuration) composer.w(compositionLocal)).screenWidthDp;
            // Width in dp picks the size: under 360 is SMALL, 360 to 599 MEDIUM, 600 and up LARGE;
            // for example 400 gives MEDIUM, so style f is used. Only SMALL changes the outcome
            // here.
            if (screenWidth < 360) {
                screenSize = ScreenSizeUtils$ScreenSize.SMALL;
            } else if (screenWidth < 600) {
                screenSize = ScreenSizeUtils$ScreenSize.MEDIUM;
            } else {
                screenSize = ScreenSizeUtils$ScreenSize.LARGE;
            }
            composer.B();
            boolean isSmall = screenSize == ScreenSizeUtils$ScreenSize.SMALL;
            composer.B();
            if (isSmall) {
                composer.I(1166077687);
                textStyle = ((y8.h_2) composer.w(y8.i_2.a)).h;
            } else {
                composer.I(1166078651);
                textStyle = ((y8.h_2) composer.w(y8.i_2.a)).f;
            }
            composer.B();
            TextKt.b(quantityString, null, m8.a_2.x, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 384, 3120, 55290);
        }
        return Unit.INSTANCE;
    }
}
