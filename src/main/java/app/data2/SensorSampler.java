/*
 * Records sensor readings into a shared LinkedList while counting down a shared CountDownLatch
 * once per received event, so a caller blocked on the latch wakes after the expected number of
 * callbacks. Each recorded sample is a list of the event's first three values. Once the latch
 * reaches zero, later events are ignored.
 */
package app.data2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

public final class SensorSampler implements SensorEventListener {
    public final CountDownLatch latch;
    public final LinkedList samples;

    public SensorSampler(CountDownLatch countDownLatch, LinkedList linkedList) {
        this.latch = countDownLatch;
        this.samples = linkedList;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values;
        // Checks the latch before adding, so no sample is appended after the count has reached
        // zero.
        if (this.latch.getCount() == 0) {
            return;
        }
        if (sensorEvent != null) {
            values = sensorEvent.values;
        } else {
            values = null;
        }
        // A null event or null values array still counts down, so a waiter is released even then,
        // leaving fewer samples than countdowns.
        if (values == null) {
            this.latch.countDown();
            return;
        }
        // Reads indices 0 to 2 only; the event must carry at least three values, or this line
        // throws before the latch is counted down.
        this.samples.add(kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(values[0]), Float.valueOf(values[1]), Float.valueOf(values[2])}));
        this.latch.countDown();
    }
}
