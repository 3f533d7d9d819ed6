/*
 * A Callable that reads one sensor using its owning collector's settings, and returns EmptyList
 * when those settings are disabled.
 */
package app.data2;

import android.hardware.Sensor;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import sensors.SensorCollector;

public final class SensorReadTask implements Callable {
    public final SensorCollector owner;
    public final Sensor sensor;

    public SensorReadTask(SensorCollector owner, Sensor sensor) {
        this.owner = owner;
        this.sensor = sensor;
    }

    @Override
    public final Object call() {
        SensorCollector collector = this.owner;
        // The settings are cast to ProbeSettings on every call, so a collector holding another
        // settings type throws ClassCastException here.
        ProbeSettings settings = (ProbeSettings) collector.settings;
        return settings.enabled ? SensorCollector.readSensor(collector, this.sensor, settings.maxSize, settings.intervalMillis, settings.limit) : EmptyList.INSTANCE;
    }
}
