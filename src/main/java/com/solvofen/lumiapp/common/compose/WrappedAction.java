/*
 * Wraps a Function0 so that invoking it runs the wrapped action once and returns Unit.
 */
package com.solvofen.lumiapp.common.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public WrappedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch, including the default, runs the action and returns Unit, so any kind value
        // gives the same result.
        switch (kind) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
