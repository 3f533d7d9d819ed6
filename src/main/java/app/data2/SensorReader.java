/*
 * Callable task that reads one Android sensor through a SensorCollector. The collector's
 * ProbeSettings supply the sample count, timeout and retry count, so the work can be submitted to
 * an executor.
 */
package app.data2;

import android.hardware.Sensor;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import sensors.SensorCollector;

public final class SensorReader implements Callable {
    public final SensorCollector collector;
    public final Sensor sensor;

    public SensorReader(SensorCollector sensorCollector, Sensor sensor) {
        this.collector = sensorCollector;
        this.sensor = sensor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SensorCollector sensorCollector = this.collector;
        // When the settings are disabled, the sensor is never read and an empty list is returned.
        // settings is cast to ProbeSettings, so any other settings type throws ClassCastException.
        if (!((ProbeSettings) sensorCollector.settings).enabled) {
            return EmptyList.INSTANCE;
        }
        Sensor sensor = this.sensor;
        ProbeSettings probeSettings = (ProbeSettings) sensorCollector.settings;
        return SensorCollector.collect(sensorCollector, sensor, probeSettings.sampleCount, probeSettings.timeoutMillis, probeSettings.retryCount);
    }
}
