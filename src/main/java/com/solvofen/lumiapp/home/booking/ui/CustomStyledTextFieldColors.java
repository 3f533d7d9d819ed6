/*
 * Holds nine colours for a styled text field as plain long values, with value-based equality,
 * hashing and a readable string form. equals and hashCode both read all nine fields, so instances
 * with the same colours behave as equal keys in hash-based collections. toString formats each
 * colour through SharedHelpers.colorText before joining them with their field names. Every field
 * is final and primitive, so an instance cannot change after construction.
 */
package com.solvofen.lumiapp.home.booking.ui;

import app.runtime.SharedHelpers;
import unit.density.StringBuilderHelper;

import org.jetbrains.annotations.NotNull;

import strings.StringAppender;

import util.Hashing;

public final class CustomStyledTextFieldColors {
    /**
     * Each colour is kept as a raw long; this class never reads its bits, it only compares, hashes
     * and formats them.
     */
    public final long labelColor;
    public final long textColor;
    public final long placeholderColor;
    public final long backgroundColor;
    public final long disabledBackgroundColor;
    public final long borderColor;
    public final long errorBorderColor;
    public final long cursorColor;
    public final long disabledTextColor;

    /**
     * Takes the colours in the same order as the field declarations; no value is checked or
     * adjusted.
     */
    public CustomStyledTextFieldColors(
            long labelColor,
            long textColor,
            long placeholderColor,
            long backgroundColor,
            long disabledBackgroundColor,
            long borderColor,
            long errorBorderColor,
            long cursorColor,
            long disabledTextColor
    ) {
        this.labelColor = labelColor;
        this.textColor = textColor;
        this.placeholderColor = placeholderColor;
        this.backgroundColor = backgroundColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.borderColor = borderColor;
        this.errorBorderColor = errorBorderColor;
        this.cursorColor = cursorColor;
        this.disabledTextColor = disabledTextColor;
    }

    /**
     * Folds the fields in declaration order: the hash of labelColor is multiplied by 31, each of
     * the next seven fields goes through SharedHelpers.mixHash together with 31, and the last one
     * is handled separately below.
     */
    @Override
    public final int hashCode() {
        int result = Hashing.hashLong(this.labelColor) * 31;
        result = SharedHelpers.mixHash(result, 31, this.textColor);
        result = SharedHelpers.mixHash(result, 31, this.placeholderColor);

        result = SharedHelpers.mixHash(result, 31, this.backgroundColor);
        result = SharedHelpers.mixHash(result, 31, this.disabledBackgroundColor);
        result = SharedHelpers.mixHash(result, 31, this.borderColor);
        result = SharedHelpers.mixHash(result, 31, this.errorBorderColor);
        result = SharedHelpers.mixHash(result, 31, this.cursorColor);
        // The last field is added to the running result directly instead of going through mixHash.
        result = result + Hashing.hashLong(this.disabledTextColor);
        return result;
    }

    /**
     * Produces text of the form CustomStyledTextFieldColors(labelColor=..., textColor=..., ...,
     * disabledTextColor=...), fields in declaration order, each value rendered by
     * SharedHelpers.colorText.
     */
    @Override
    @NotNull
    public final String toString() {
        String labelText = SharedHelpers.colorText(this.labelColor);
        String textText = SharedHelpers.colorText(this.textColor);
        String placeholderText = SharedHelpers.colorText(this.placeholderColor);
        String backgroundText = SharedHelpers.colorText(this.backgroundColor);
        String disabledBackgroundText = SharedHelpers.colorText(this.disabledBackgroundColor);
        String borderText = SharedHelpers.colorText(this.borderColor);
        String errorBorderText = SharedHelpers.colorText(this.errorBorderColor);
        String cursorText = SharedHelpers.colorText(this.cursorColor);
        String disabledTextText = SharedHelpers.colorText(this.disabledTextColor);

        // The text is assembled in chunks: builderOf starts the builder with five pieces, and each
        // appendAll adds four more, always ending on the label of the next field.
        StringBuilder sb = StringBuilderHelper.builderOf("CustomStyledTextFieldColors(labelColor=", labelText, ", textColor=", textText, ", placeholderColor=");
        StringAppender.appendAll(sb, placeholderText, ", backgroundColor=", backgroundText, ", disabledBackgroundColor=");
        StringAppender.appendAll(sb, disabledBackgroundText, ", borderColor=", borderText, ", errorBorderColor=");
        StringAppender.appendAll(sb, errorBorderText, ", cursorColor=", cursorText, ", disabledTextColor=");

        // Adds the final colour and the closing parenthesis and returns the result as the string.
        return StringAppender.appendAndBuild(sb, disabledTextText, ")");
    }

    /**
     * Returns true at once for the same reference and false for null or any other type, since
     * instanceof fails on null; otherwise it compares the nine longs with != one at a time and
     * returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomStyledTextFieldColors)) {
            return false;
        }
        CustomStyledTextFieldColors that = (CustomStyledTextFieldColors) other;
        if (this.labelColor != that.labelColor) {
            return false;
        }
        if (this.textColor != that.textColor) {
            return false;
        }
        if (this.placeholderColor != that.placeholderColor) {
            return false;
        }

        if (this.backgroundColor != that.backgroundColor) {
            return false;
        }
        if (this.disabledBackgroundColor != that.disabledBackgroundColor) {
            return false;
        }
        if (this.borderColor != that.borderColor) {
            return false;
        }
        if (this.errorBorderColor != that.errorBorderColor) {
            return false;
        }
        if (this.cursorColor != that.cursorColor) {
            return false;
        }
        if (this.disabledTextColor != that.disabledTextColor) {
            return false;
        }
        // Reached only when all nine colours match exactly.
        return true;
    }
}
