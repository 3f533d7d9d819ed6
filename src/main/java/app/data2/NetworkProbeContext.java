/*
 * Immutable pairing of an Android Context with a ConnectivityManager, so both travel together as
 * one constructor argument.
 */
package app.data2;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkProbeContext {
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public NetworkProbeContext(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }
}
