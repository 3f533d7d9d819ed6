/*
 * Wraps a Function1 as a no-argument Function0 whose invoke passes one fixed value, chosen by
 * kind, to the callback and then returns Unit.
 */
package com.solvofen.lumiapp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls the callback with a fixed argument chosen by kind: a resource id,
 * {@code true}, or an empty string.
 */
public final class HomeCallbackAction implements Function0 {
    /**
     * Kind 0 sends an Integer, 1 sends Boolean.TRUE and any other value sends an empty string, so
     * the callback must accept the type its kind produces.
     */
    public final int kind;
    public final Function1 callback;

    public HomeCallbackAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // resource id
                    Integer integer = 2131362515;
                    this.callback.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Boolean value = Boolean.TRUE;
                    this.callback.invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke("");
                    return Unit.INSTANCE;
                }
        }
    }
}
