/*
 * Shared TypefaceNavigator subclass constructed with argument 0 and reached through INSTANCE.
 */
package app.data2;

import font.TypefaceNavigator;

public final class DefaultTypefaceHolder extends TypefaceNavigator {
    public static final DefaultTypefaceHolder INSTANCE = new DefaultTypefaceHolder();

    public DefaultTypefaceHolder() {
        super(0);
    }
}
