/*
 * Wraps the Android TelephonyManager in a final field so it can travel as one typed dependency.
 */
package app.data2;

import android.telephony.TelephonyManager;

public final class TelephonyHolder {
    public final TelephonyManager telephony;

    public TelephonyHolder(TelephonyManager telephonyManager) {
        this.telephony = telephonyManager;
    }
}
