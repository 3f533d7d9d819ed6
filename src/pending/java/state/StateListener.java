/*
 * Callback contract whose single method receives a b_2 value on each state change.
 */
package state;

import androidx.annotation.NonNull;

import e4.b_2;

public interface StateListener<StateT> {
    void onStateChanged(@NonNull b_2 state);
}
