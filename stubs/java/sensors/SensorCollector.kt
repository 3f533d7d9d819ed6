// Stands in for the fingerprint SDK's sensor sampler (absent from the first commit), as SensorProbe,
// SensorReader and SensorReadTask call it: it listens to one sensor for a while and keeps its readings.
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SensorCollector(@JvmField val sensorManager: SensorManager?, @JvmField val settings: Any) {
    companion object {
        /** Up to [count] readings of [sensor] within [timeoutMillis]; a sensor that gives none is asked [retries] more times. */
        @JvmStatic
        fun collect(collector: SensorCollector, sensor: Sensor?, count: Int, timeoutMillis: Long, retries: Int): List<List<Float>> {
            var readings = emptyList<List<Float>>()
            var attempt = 0
            while (readings.isEmpty() && attempt <= retries) {
                readings = listen(collector, sensor, count, timeoutMillis, 0L)
                attempt++
            }
            return readings
        }

        /** Readings of [sensor] at least [intervalMillis] apart, at most [maxSize], within [limit] seconds. */
        @JvmStatic
        fun readSensor(collector: SensorCollector, sensor: Sensor?, maxSize: Int, intervalMillis: Long, limit: Int): List<List<Float>> =
            listen(collector, sensor, maxSize, limit * 1000L, intervalMillis)

        private fun listen(collector: SensorCollector, sensor: Sensor?, count: Int, timeoutMillis: Long, intervalMillis: Long): List<List<Float>> {
            val manager = collector.sensorManager ?: return emptyList()
            if (sensor == null || count <= 0) return emptyList()
            val readings = ArrayList<List<Float>>()
            val done = CountDownLatch(1)
            var last = 0L
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    synchronized(readings) {
                        val now = event.timestamp / 1_000_000L
                        if (readings.size < count && (readings.isEmpty() || now - last >= intervalMillis)) {
                            readings.add(event.values.toList())
                            last = now
                        }
                        if (readings.size >= count) done.countDown()
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }
            val thread = HandlerThread("sensor-reader").apply { start() }
            try {
                manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME, Handler(thread.looper))
                done.await(timeoutMillis, TimeUnit.MILLISECONDS)
            } finally {
                manager.unregisterListener(listener)
                thread.quitSafely()
            }
            return synchronized(readings) { readings.toList() }
        }
    }
}
