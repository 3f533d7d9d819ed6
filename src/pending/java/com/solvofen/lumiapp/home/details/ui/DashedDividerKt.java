package com.solvofen.lumiapp.home.details.ui;

import android.graphics.DashPathEffect;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Draws a horizontal dashed line in the given color.
 */
public final class DashedDividerKt {
    public static final void DashedDivider(Modifier modifier, long color, float dashWidth, float gapWidth,
            float phase, Composer composer, int changed) {
        androidx.compose.runtime.h_2 restartComposer = composer.startRestartGroup(-1013647370);
        int dirty;
        // With bits 1-2 of changed clear, the modifier's flag is computed here: 4 if
        // restartComposer.H(modifier) is true, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.H(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same for color in bits 4-5: 32 if restartComposer.i(color) is true, otherwise 16. The
        // dash width, gap width and phase get their flags the same way in bits 7-8, 10-11 and 13-14.
        int flags = ((changed & 0x30) == 0 ? dirty | (restartComposer.i(color) ? 32 : 16) : dirty)
                | ((changed & 0x180) == 0 ? (restartComposer.k(Float.valueOf(dashWidth)) ? 256 : 128) : 0)
                | ((changed & 0xc00) == 0 ? (restartComposer.k(Float.valueOf(gapWidth)) ? 2048 : 1024) : 0)
                | ((changed & 0x6000) == 0 ? (restartComposer.k(Float.valueOf(phase)) ? 16384 : 8192) : 0);
        // 0x2493 against 9362 (0x2492) holds only when bit 0 is clear and bits 1, 4, 7, 10 and 13
        // are all set.
        if ((flags & 0x2493) == 9362 && restartComposer.r()) {
            restartComposer.v();
        } else {
            restartComposer.I(969069557);
            Object pathEffect = restartComposer.f();
            Object empty = Composer.Companion.a;
            // The path effect is rebuilt while the slot is empty or when the dash width, gap width
            // or phase flags report a change.
            boolean dashChanged = (flags & 0x380) == 256 | (flags & 0x1c00) == 2048 | (flags & 0xe000) == 16384;
            if (dashChanged || pathEffect == empty) {
                pathEffect = new androidx.compose.ui.graphics.k_2(new DashPathEffect(new float[]{dashWidth, gapWidth}, phase));
                restartComposer.C(pathEffect);
            }
            androidx.compose.ui.graphics.P_2 dashEffect = (androidx.compose.ui.graphics.P_2) pathEffect;
            restartComposer.U(false);
            restartComposer.I(969074018);
            // The drawer is rebuilt when color's flag bits equal 32 or the path effect instance
            // changed. Otherwise the stored DashedLineDrawer keeps the old color.
            boolean invalid = (flags & 0x70) == 32 | restartComposer.k(dashEffect);
            Object drawer = restartComposer.f();
            if (invalid || drawer == empty) {
                drawer = new DashedLineDrawer(color, dashEffect);
                restartComposer.C(drawer);
            }
            Function1 onDraw = (Function1) drawer;
            restartComposer.U(false);
            androidx.compose.foundation.layout.E_2.a(restartComposer,
                    androidx.compose.ui.draw.i_2.a(modifier, onDraw));
        }
        // When a restart scope exists, it re-runs DashedDivider with the values passed in.
        androidx.compose.runtime.m0_2 scope = restartComposer.W();
        if (scope != null) {
            scope.d = new DashedDividerWrapper(modifier, color, dashWidth, gapWidth, phase, changed);
        }
    }
}
