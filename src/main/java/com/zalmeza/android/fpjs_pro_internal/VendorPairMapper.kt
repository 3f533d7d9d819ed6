/*
 * Converts a KeyValue into a map with its key under the sensor-name key and its value under the
 * vendor key.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.KeyValue
import app.data2.SensorNameKey
import app.data2.VendorKey

internal object VendorPairMapper : Function1<KeyValue, Map<String, Any?>> {
    override fun invoke(kv: KeyValue) = mapOf(
        SensorNameKey.instance.value() to kv.key,
        VendorKey.instance.value() to kv.value,
    )
}
