/*
 * Holds divider settings as an immutable value with field-by-field equals, hashCode and a readable
 * toString. The constructor fixes color, thickness and the bottom flag, and derives only the top
 * and between-items flags from a mask and two booleans.
 */
package com.solvofen.lumiapp.common.compose;

import org.jetbrains.annotations.NotNull;

public final class DividerConfig {
    public final long color;
    public final float thickness;
    public final boolean showTopDivider;
    public final boolean showBottomDivider;
    public final boolean showBetweenItems;

    public DividerConfig(int mask, boolean topArg, boolean betweenArg) {
        // Color and thickness never depend on the arguments: color is Color.b(Color.b, 0.1F),
        // thickness is 1, and showBottomDivider is always false.
        long defaultColor = androidx.compose.ui.graphics.Color.b(androidx.compose.ui.graphics.Color.b, 0.1F);
        float defaultThickness = 1;
        // Bits 4 and 0x10 of mask select the defaults for the top and between-items flags
        boolean showTop = (mask & 4) != 0 ? false : topArg;
        boolean showBetween = (mask & 0x10) != 0 ? true : betweenArg;
        color = defaultColor;
        this.thickness = defaultThickness;
        showTopDivider = showTop;
        showBottomDivider = false;
        showBetweenItems = showBetween;
    }

    @Override
    public final int hashCode() {
        int colorFlags = androidx.compose.ui.graphics.Color.k;
        int colorHash = hashing.LongHashing.hash(color) * 31;
        // Each field is folded into a running total multiplied by 31, and each boolean contributes
        // 1231 or 1237 as Boolean.hashCode does, so equal field values give equal hashes.
        return ((app.misc.MultiDispatcher.hashFloatBits(thickness, colorHash, 31) + (showTopDivider ? 1231 : 1237)) * 31
                + (showBottomDivider ? 1231 : 1237)) * 31 + (showBetweenItems ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        return unit.density.StringBuilderHelper.appendAndClose(unit.density.StringBuilderHelper.newBuilder("DividerConfig(color=",
                androidx.compose.ui.graphics.Color.i(color), ", thickness=",
                density.DpValues.asString(thickness), ", showTopDivider=").append(showTopDivider).append(", showBottomDivider=").append(showBottomDivider)
                .append(", showBetweenItems="), showBetweenItems, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DividerConfig)) {
            return false;
        }
        DividerConfig other = (DividerConfig) obj;
        long otherColor = other.color;
        // Color and thickness are compared through Color.c and DpValues.areEqual rather than ==,
        // then the three flags directly; the first mismatch returns false.
        if (!androidx.compose.ui.graphics.Color.c(this.color, otherColor)) {
            return false;
        }
        if (!density.DpValues.areEqual(thickness, other.thickness)) {
            return false;
        }
        if (showTopDivider != other.showTopDivider) {
            return false;
        }
        if (showBottomDivider != other.showBottomDivider) {
            return false;
        }
        return showBetweenItems == other.showBetweenItems;
    }
}
