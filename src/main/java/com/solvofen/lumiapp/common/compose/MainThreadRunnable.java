/*
 * Wraps a Function0 and, when invoked, branches on kind. Kinds 0 to 5 run the wrapped action and
 * return Unit, and kind 4 is the only one that accepts a null action. Any other kind returns a log
 * text naming the action's class and does not run the action.
 */
package com.solvofen.lumiapp.common.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadRunnable implements Function0 {
    public final int kind;
    public final Function0 action;

    public MainThreadRunnable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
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
                    // Kind 4 copies the field and checks it for null, so a wrapper built with no
                    // action does nothing and still returns Unit; the other running branches call
                    // the action directly.
                    Function0 currentAction = action;
                    if (currentAction != null) {
                        currentAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                // Log message naming the posted action's class
                return "Core_Utils postOnMainThread() : executing: " + String.valueOf(action.getClass());
        }
    }
}
