/*
 * Wraps the Android InputManager in a final field so it can travel as one typed dependency.
 */
package app.data2;

import android.hardware.input.InputManager;

public final class InputManagerHolder {
    public final InputManager inputManager;

    public InputManagerHolder(InputManager inputManager) {
        this.inputManager = inputManager;
    }
}
