/*
 * Reads accelerometer and gyroscope data through tasks on the shared ExecutorHolder executor and
 * returns them as a ListPair. Submission and Future.get are each wrapped in their own
 * SuccessResult or ErrorResult, so a failure for one sensor leaves the other sensor's result
 * alone. Each sensor's result goes to getValueOrDefault with an empty list as the default. A
 * failure anywhere in the runCatching block instead returns the default of two empty lists.
 */
package com.zalmeza.android.fpjs_pro_internal

import font.TypefaceNavigator
import android.hardware.Sensor
import android.hardware.SensorManager
import app.data2.AccelerometerReadTask
import app.data2.DeviceSignalCollector
import app.data2.ErrorResult
import app.data2.ExecutorHolder
import app.data2.GyroscopeReadTask
import app.data2.ListPair
import app.data2.SuccessResult
import java.util.concurrent.Future
import kotlin.jvm.functions.Function0

class SensorProbe(private val holder: DeviceSignalCollector) : Function0<Any?> {
    override fun invoke(): Any? {
        val source = holder.sensorSource
        // This cast sits outside runCatching, so a sensorManager that is not a SensorManager
        // throws to the caller instead of giving the empty-list default.
        val sensorManager = source.sensorManager as SensorManager
        val result = runCatching {
            // getDefaultSensor returns null when the device has no such sensor, and that null is
            // passed unchanged to the read task.
            val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            // Both reads are submitted before either is awaited, so they run side by side
            val accelSubmitted = try {
                SuccessResult(ExecutorHolder.executor.submit(AccelerometerReadTask(source, accelerometer)))
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            val gyroSubmitted = try {
                SuccessResult(ExecutorHolder.executor.submit(GyroscopeReadTask(source, gyroscope)))
            } catch (e: Throwable) {
                ErrorResult(e)
            }
            // get blocks with no time limit until the accelerometer task ends, and an
            // ExecutionException from a failed task becomes an ErrorResult.
            val accelW = when (accelSubmitted) {
                is SuccessResult -> try {
                    SuccessResult((accelSubmitted.value as Future<*>).get())
                } catch (e: Throwable) {
                    ErrorResult(e)
                }
                is ErrorResult -> accelSubmitted
            }
            // The gyroscope waits only after the accelerometer result is in, and a failed
            // submission passes through as the same ErrorResult.
            val gyroW = when (gyroSubmitted) {
                is SuccessResult -> try {
                    SuccessResult((gyroSubmitted.value as Future<*>).get())
                } catch (e: Throwable) {
                    ErrorResult(e)
                }
                is ErrorResult -> gyroSubmitted
            }
            val pair = accelW to gyroW
            val empty = emptyList<Any?>()
            // For example, if the accelerometer get throws but the gyroscope returns three
            // readings, the pair holds the empty default and that three-item list.
            ListPair(
                TypefaceNavigator.getValueOrDefault(pair.first, empty) as List<*>,
                TypefaceNavigator.getValueOrDefault(pair.second, empty) as List<*>
            )
        }
        val empty = emptyList<Any?>()
        // Failures caught by runCatching, such as a throw from a sensor lookup, fall back to a
        // pair of two empty lists.
        return TypefaceNavigator.getValueOrDefault(TypefaceNavigator.wrapResult(result), ListPair(empty, empty))
    }
}
