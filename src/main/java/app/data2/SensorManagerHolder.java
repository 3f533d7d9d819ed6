/*
 * Holds one SensorManager; ProbeRegistry passes null when its lookup returned a failure.
 */
package app.data2;

import android.hardware.SensorManager;

public final class SensorManagerHolder {
    public final SensorManager sensorManager;
    public SensorManagerHolder(SensorManager sensorManager) { this.sensorManager = sensorManager; }
}
