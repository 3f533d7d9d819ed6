/*
 * Shared TypefaceNavigator subclass built with argument 0 and exposed as INSTANCE.
 */
package app.data2;

import font.TypefaceNavigator;

public final class DefaultFontFamily extends TypefaceNavigator {
    public static final DefaultFontFamily INSTANCE = new DefaultFontFamily();

    public DefaultFontFamily() {
        super(0);
    }
}
