/*
 * Zero-argument callback that forwards a captured rental policy to a one-argument callback and
 * returns Unit.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.data.models.RentalPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RentalPolicyCallback implements Function0 {

    public final Function1 callback;
    public final RentalPolicy policy;
    public final int kind;

    public RentalPolicyCallback(Function1 callback, RentalPolicy policy, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.policy = policy;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the same call, passing the same policy to the same
        // callback.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.policy);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.policy);
                return Unit.INSTANCE;
            }
        }
    }
}
