/*
 * Wraps a Function0 and forwards each invocation to it, returning Unit; the stored kind only
 * selects among branches that all behave alike.
 */
package com.solvofen.lumiapp.common.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public WrappedCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 and every other value, negative ones included, reach the same single call
        // of action.invoke(), so the kind passed in never changes behavior.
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
            case 2:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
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
