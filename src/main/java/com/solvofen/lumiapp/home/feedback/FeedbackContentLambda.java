/*
 * Packages a later call to one of three composables as a Function2 of (Composer, Integer), so the
 * call can be re-run with the arguments captured at construction. The int which picks the target:
 * 0 calls MultilineInputItem, 1 calls FeedbackTitleBar, and any other value calls ContactRow. The
 * three Object fields are cast to the types the chosen target expects, so the constructor used
 * must match which. Every branch passes the captured changed value, with bit 0 set, through
 * updateChangedFlags; for example 6 becomes 7.
 */
package com.solvofen.lumiapp.home.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedbackContentLambda implements Function2 {
    public final int which;
    public final Object head;
    public final Object middle;
    public final Object tail;
    public final Modifier modifier;
    public final int changed;

    /**
     * General constructor where the caller supplies which. For 0, obj must be a String, obj2 a
     * TextFieldValue and obj3 a Function1, or the casts in invoke throw ClassCastException.
     */
    public FeedbackContentLambda(Object obj, Object obj2, Object obj3, Modifier modifier, int changed, int which) {
        this.which = which;
        this.head = obj;
        this.middle = obj2;
        this.tail = obj3;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedbackListItemKt.MultilineInputItem((String) this.head, (TextFieldValue) this.middle, (Function1) this.tail, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedbackTitleBarKt.FeedbackTitleBar((String) this.head, this.modifier, (Function0) this.middle, (Function0) this.tail, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.solvofen.lumiapp.home.partners.verify.ContactRowKt.ContactRow((ImageVector) this.head, (AnnotatedString) this.middle, (AnnotatedString) this.tail, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes which at 1. Here modifier comes second, and the two Function0 callbacks go into middle
     * and tail, the slots that case 1 reads.
     */
    public FeedbackContentLambda(String str, Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.which = 1;
        this.head = str;
        this.modifier = modifier;
        this.middle = function0;
        this.tail = function02;
        this.changed = i;
    }
}
