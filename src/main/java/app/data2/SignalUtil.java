/*
 * Member-less class whose one shared instance is exposed as INSTANCE.
 */
package app.data2;

public final class SignalUtil {
    public static final SignalUtil INSTANCE = new SignalUtil();
}
