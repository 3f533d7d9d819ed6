/*
 * Lists every sensor the sensor manager reports and reduces each one to a KeyValue of its name and
 * vendor, keeping the manager's order.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import app.data2.KeyValue
import app.data2.SensorManagerHolder

internal class SensorListReader(val sensorHolder: SensorManagerHolder) : () -> List<Any?> {
    override fun invoke(): List<Any?> {
        val sensorList = sensorHolder.sensorManager!!.getSensorList(Sensor.TYPE_ALL)
        return sensorList.map { sensor -> KeyValue(sensor.name, sensor.vendor) }
    }
}
