/*
 * Captures every argument of one AppTextKt.StyledText call in final fields, so that invoking it
 * later with a Composer repeats that call with the same text, styling and layout settings. The
 * constructor only stores values; invoke reads them back, adjusts the two change masks and returns
 * Unit.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long fontSize;
    public final androidx.compose.ui.text.font.FontFamily fontFamily;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final androidx.compose.ui.text.font.FontStyle fontStyle;
    public final long letterSpacing;
    public final androidx.compose.ui.text.style.TextAlign textAlign;
    public final androidx.compose.ui.text.style.TextDecoration textDirection;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final Function1 onTextLayout;
    public final androidx.compose.ui.text.TextStyle style;
    /**
     * On each invoke, changed and changedRef are passed through
     * RecomposeScopeImplKt.updateChangedFlags, while flags is forwarded untouched.
     */
    public final int changed;
    public final int changedRef;
    public final int flags;

    public TextComposable(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.FontFamily fontFamily, androidx.compose.ui.text.font.FontWeight fontWeight,
            androidx.compose.ui.text.font.FontStyle fontStyle, long letterSpacing,
            androidx.compose.ui.text.style.TextAlign textAlign, androidx.compose.ui.text.style.TextDecoration textDirection,
            long lineHeight, int maxLines, boolean softWrap,
            int overflow, int minLines, Function1 onTextLayout, androidx.compose.ui.text.TextStyle style,
            int changed, int changedRef, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changedRef = changedRef;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The first argument is cast to Composer. The second must be a non-null Integer, since it
        // is cast and dereferenced, but its value is never used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The lowest bit of changed is forced on before the update, so a captured changed of 6
        // becomes 7 and an odd value such as 5 stays 5; changedRef gets no such bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedRefFlags = RecomposeScopeImplKt.updateChangedFlags(changedRef);
        androidx.compose.ui.text.TextStyle textStyle = style;
        int flags = this.flags;
        // Arguments go to StyledText in the constructor's order, followed by the composer, the two
        // updated masks and the raw flags, so adding a parameter means keeping both lists aligned.
        AppTextKt.StyledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing,
                textAlign, textDirection, lineHeight, maxLines, softWrap, overflow, minLines, onTextLayout,
                textStyle, composer, changedFlags, changedRefFlags, flags);
        return Unit.INSTANCE;
    }
}
