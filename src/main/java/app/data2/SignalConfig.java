/*
 * Three optional settings held exactly as given: an SDK version number, an enabled flag and a
 * debug flag. Any of them may be null.
 */
package app.data2;

public final class SignalConfig {
    public final Boolean debug;
    public final Boolean enabled;
    public final Integer sdkVersion;

    public SignalConfig(Integer num, Boolean bool, Boolean bool2) {
        this.sdkVersion = num;
        this.enabled = bool;
        this.debug = bool2;
    }
}
