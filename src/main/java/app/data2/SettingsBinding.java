/*
 * Pairs one ProbeSettings value with a TypefaceNavigator, both fixed at construction.
 */
package app.data2;

import font.TypefaceNavigator;

public final class SettingsBinding {
    public final ProbeSettings settings;
    public final TypefaceNavigator codec;

    public SettingsBinding(ProbeSettings input, TypefaceNavigator codec) {
        this.settings = input;
        this.codec = codec;
    }
}
