/*
 * A Function2 that stores sixteen arguments of a CustomStyledTextField call, including the label,
 * value, callbacks, keyboard settings and colours, plus three flag words. On invoke it replays
 * that call with the given composer. Nothing is computed beyond the flag conversion, so the
 * captured fields alone decide what the field shows. Any change to the text field's inputs needs
 * the constructor, the fields and the call updated together, in matching order.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent implements Function2 {
    public final androidx.compose.foundation.interaction.k_2 interactionSource;
    public final String label;
    public final Function2 content;
    public final CustomStyledTextFieldColors colors;
    public final androidx.compose.foundation.text.h_2 keyboardActions;
    public final androidx.compose.foundation.text.i_2 keyboardOptions;
    public final Function1 onValueChange;
    public final boolean focused;
    /**
     * changedFlags and changedFlags2 are the caller's changed words and are converted in invoke;
     * defaultFlags is kept separate.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final String value;
    public final Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean isError;
    public final int maxLines;

    public InputFieldContent(String label, Function1 onValueChange, String value, Modifier modifier, String placeholder, boolean enabled, boolean readOnly, boolean singleLine, boolean isError, int maxLines, androidx.compose.foundation.text.i_2 keyboardOptions, androidx.compose.foundation.text.h_2 keyboardActions, Function2 content, androidx.compose.foundation.interaction.k_2 interactionSource, CustomStyledTextFieldColors colors, boolean focused, int changedFlags, int changedFlags2, int defaultFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.isError = isError;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.content = content;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.focused = focused;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 1 is set on the first word only before conversion, so 16 becomes 17; the second word
        // is converted as it is.
        int b = androidx.compose.runtime.y0_2.b(this.changedFlags | 1);
        int b2 = androidx.compose.runtime.y0_2.b(this.changedFlags2);
        boolean focused = this.focused;
        // defaultFlags skips conversion and is forwarded exactly as stored.
        int defaults = defaultFlags;
        // The composer sits between the sixteen field arguments and the three flag words.
        DocumentsInfoFormKt.CustomStyledTextField(this.label, this.onValueChange, this.value, this.modifier, this.placeholder, this.enabled, this.readOnly, this.singleLine, this.isError, this.maxLines, this.keyboardOptions, this.keyboardActions, this.content, interactionSource, colors, focused, composer, b, b2, defaults);
        return Unit.INSTANCE;
    }
}
