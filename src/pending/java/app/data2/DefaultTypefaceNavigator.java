/*
 * Shared TypefaceNavigator created with constructor argument 0 and exposed as INSTANCE.
 */
package app.data2;

import font.TypefaceNavigator;

public final class DefaultTypefaceNavigator extends TypefaceNavigator {
    public static final DefaultTypefaceNavigator INSTANCE = new DefaultTypefaceNavigator();

    public DefaultTypefaceNavigator() {
        super(0);
    }
}
