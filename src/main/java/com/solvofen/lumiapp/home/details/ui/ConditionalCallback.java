/*
 * Zero-argument callback that runs the wrapped action only when the enabled flag captured at
 * construction is true and the action is non-null; otherwise it does nothing and returns Unit.
 */
package com.solvofen.lumiapp.home.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {

    public final boolean enabled;
    public final Function0 action;

    public ConditionalCallback(boolean enabled, Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
