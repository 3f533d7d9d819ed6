/*
 * Adapts a Function1 into a no-argument Function0 whose invoke hands the callback one fixed value
 * picked by kind and then returns Unit.
 */
package com.solvofen.lumiapp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls the callback with a resource id (kind 0) or {@code true} (any other kind).
 */
public final class HomeResourceCallback implements Function0 {
    /**
     * Kind 0 yields an Integer, and every other value, not only 1, yields Boolean.TRUE.
     */
    public final int kind;
    public final Function1 callback;

    public HomeResourceCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // resource id
                    Integer integer = 2131362539;
                    // The callback's own return value is dropped, and invoke returns Unit in both
                    // branches.
                    this.callback.invoke(integer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean value = Boolean.TRUE;
                    this.callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
