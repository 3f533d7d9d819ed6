/*
 * A no-argument callback that acts on a captured index, with the mode set by each constructor.
 * Mode 0 stores the index in a MutableState and reports the stored value plus one. Mode 1 looks
 * the index up in a List and reports that element.
 */
package com.solvofen.lumiapp.home.feedback;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackIndexAction implements Function0 {
    public final int which;
    public final int index;
    public final Function1 callback;
    public final Object target;

    public FeedbackIndexAction(int i, MutableState z_2, Function1 function1) {
        this.which = 0;
        this.index = i;
        this.callback = function1;
        this.target = z_2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                MutableState state = (MutableState) this.target;
                int i = this.index;
                state.setValue(Integer.valueOf(i));
                // The value is read back after the write, so the callback gets index + 1. Index 2
                // stores 2 and invokes callback with 3.
                Integer next = Integer.valueOf(((Number) state.getValue()).intValue() + 1);
                this.callback.invoke(next);
                break;
            default:
                // An index outside the list makes List.get throw IndexOutOfBoundsException, and
                // then callback never runs.
                Object item = ((List) this.target).get(this.index);
                this.callback.invoke(item);
                break;
        }
        return Unit.INSTANCE;
    }

    public FeedbackIndexAction(Function1 function1, List list, int i) {
        this.which = 1;
        this.callback = function1;
        this.target = list;
        this.index = i;
    }
}
