/*
 * Immutable set of nine spacing values for an action item, all derived from four design-system
 * dimensions read when an instance is built. Several fields copy others. Top and bottom share the
 * vertical padding, and start, end and the last-item bottom share the horizontal padding. The
 * trailing-text and trailing-clickable gaps share the title-to-description value. Equality,
 * hashing and text output each cover all nine fields.
 */
package com.solvofen.lumiapp.common.compose;

import app.misc.MultiDispatcher;
import strings.StringBuilders;
import com.solvofen.lumiapp.designsystem.foundation.Dimens;
import unit.DensityFormatter;

import org.jetbrains.annotations.NotNull;

public final class ContentPadding {
    public final float bottom;
    public final float end;
    public final float iconToTitle;
    public final float lastItemBottomPadding;
    public final float start;
    public final float titleToDescription;
    public final float top;
    public final float trailingClickablePadding;
    public final float trailingTextToIcon;

    public ContentPadding() {
        float f = Dimens.itemVerticalPadding;
        float f2 = Dimens.itemHorizontalPadding;
        float f3 = Dimens.iconToTitleSpacing;
        float f4 = Dimens.titleToDescriptionSpacing;
        this.top = f;
        // Each copy reads a field assigned on an earlier line, so this order must be kept, or the
        // final field read would not yet be definitely assigned.
        this.bottom = this.top;
        this.start = f2;
        this.end = this.start;
        this.iconToTitle = f3;
        this.titleToDescription = f4;
        this.trailingTextToIcon = this.titleToDescription;
        this.trailingClickablePadding = this.trailingTextToIcon;
        // Takes end, so the last item's bottom gap equals the horizontal padding, not the vertical
        // one; with horizontal 16 and vertical 12, for example, it is 16.
        this.lastItemBottomPadding = this.end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPadding)) {
            return false;
        }
        ContentPadding contentPadding = (ContentPadding) obj;
        // A difference in any of the nine fields, as judged by DensityFormatter.areEqual, makes
        // the instances unequal, and the chain stops at the first mismatch.
        if (!DensityFormatter.areEqual(this.top, contentPadding.top) || !DensityFormatter.areEqual(this.bottom, contentPadding.bottom) || !DensityFormatter.areEqual(this.start, contentPadding.start) || !DensityFormatter.areEqual(this.end, contentPadding.end) || !DensityFormatter.areEqual(this.iconToTitle, contentPadding.iconToTitle) || !DensityFormatter.areEqual(this.titleToDescription, contentPadding.titleToDescription) || !DensityFormatter.areEqual(this.trailingTextToIcon, contentPadding.trailingTextToIcon) || !DensityFormatter.areEqual(this.trailingClickablePadding, contentPadding.trailingClickablePadding) || !DensityFormatter.areEqual(this.lastItemBottomPadding, contentPadding.lastItemBottomPadding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from top outward. Top's float bits times 31 seed the innermost
        // combineHash for bottom. Each result passes, with 31, into the call for the next field,
        // up to trailingClickablePadding. lastItemBottomPadding's raw bits are added at the end.
        return Float.floatToIntBits(this.lastItemBottomPadding) + MultiDispatcher.combineHash(this.trailingClickablePadding, MultiDispatcher.combineHash(this.trailingTextToIcon, MultiDispatcher.combineHash(this.titleToDescription, MultiDispatcher.combineHash(this.iconToTitle, MultiDispatcher.combineHash(this.end, MultiDispatcher.combineHash(this.start, MultiDispatcher.combineHash(this.bottom, Float.floatToIntBits(this.top) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // All nine values are formatted first, then joined in field order, each after a label
        // naming its field.
        String formattedTop = DensityFormatter.toFormattedString(this.top);
        String formattedBottom = DensityFormatter.toFormattedString(this.bottom);
        String formattedStart = DensityFormatter.toFormattedString(this.start);
        String formattedEnd = DensityFormatter.toFormattedString(this.end);
        String formattedIconToTitle = DensityFormatter.toFormattedString(this.iconToTitle);
        String formattedTitleToDescription = DensityFormatter.toFormattedString(this.titleToDescription);
        String formattedTrailingTextToIcon = DensityFormatter.toFormattedString(this.trailingTextToIcon);
        String formattedTrailingClickablePadding = DensityFormatter.toFormattedString(this.trailingClickablePadding);
        String formattedLastItemBottomPadding = DensityFormatter.toFormattedString(this.lastItemBottomPadding);
        // The text begins with ActionItemPadding(top= and ends with the closing parenthesis passed
        // to appendAndBuild as its last piece.
        StringBuilder sb2 = new StringBuilder("ActionItemPadding(top=");
        sb2.append(formattedTop);
        sb2.append(", bottom=");
        sb2.append(formattedBottom);
        sb2.append(", start=");
        sb2.append(formattedStart);
        sb2.append(", end=");
        sb2.append(formattedEnd);
        sb2.append(", iconToTitle=");
        // The later label and value groups go through StringBuilders helpers, with each label
        // placed between the values it separates.
        StringBuilders.appendAll(sb2, formattedIconToTitle, ", titleToDescription=", formattedTitleToDescription, ", trailingTextToIcon=");
        StringBuilders.appendAll(sb2, formattedTrailingTextToIcon, ", trailingClickablePadding=", formattedTrailingClickablePadding, ", lastItemBottomPadding=");
        return StringBuilders.appendAndBuild(sb2, formattedLastItemBottomPadding, ")");
    }
}
