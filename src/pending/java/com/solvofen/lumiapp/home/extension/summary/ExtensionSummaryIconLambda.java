/*
 * Compose content lambda that draws the summary icon through a graphics layer driven by a Float
 * state. The icon is tinted with iconTint from the colors looked up with
 * LocalColorsKt.localColors. The layer block is built once per state instance and reused across
 * later passes.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.F0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.G_2;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import colors.LocalColorsKt;
import dimensions.Dimensions;
import icons.SummaryIconKt;

import com.solvofen.lumiapp.home.details.ui.ScaleAlphaGraphicsLayerBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExtensionSummaryIconLambda implements Function2 {
    public final F0_2<Float> progress;

    public ExtensionSummaryIconLambda(F0_2<Float> floatState) {
        this.progress = floatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless (flags & 3) == 2 and composer.r() is true, the same low-bits test
        // the other content lambdas use; otherwise composer.v() is called.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            ImageVector icon = SummaryIconKt.getIcon();
            Modifier iconModifier = M_2.h(Modifier.a, Dimensions.iconSpacing);
            composer.I(-2002906202);
            F0_2<Float> state = this.progress;
            boolean changed = composer.H(state);
            Object cached = composer.f();
            // Remember the graphics layer block until the state instance changes
            if (changed || cached == Composer.a_2.a) {
                // A new block is built from the progress state and 1, then handed to composer.C so
                // later passes can reuse it.
                cached = new ScaleAlphaGraphicsLayerBlock(state, 1);
                composer.C(cached);
            }
            composer.B();
            // The content description is null, and 48 and 0 are passed as the trailing int
            // arguments of IconKt.b.
            IconKt.b(icon, null, G_2.a(iconModifier, (Function1) cached), ((Color) ((AppColors) composer.w(LocalColorsKt.localColors)).iconTint.getValue()).a, composer, 48, 0);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
