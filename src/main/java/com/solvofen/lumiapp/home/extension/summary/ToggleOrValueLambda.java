/*
 * Zero-argument callback over one MutableState whose behavior is chosen by kind: kind 0 flips a
 * Boolean state, and any other kind reads the state as a Float.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrValueLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // The state must hold a Boolean here or the cast fails; true becomes false, and
                // the call returns Unit.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Other kinds need a Number in the state; for example, an Integer 3 comes back as
                // 3.0f.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }

    public ToggleOrValueLambda(int kind, MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }
}
