/*
 * Turns input-device data into a map of its vendor and name, keyed by the values of VendorKey and
 * NameKey; if both keys are equal, mapOf keeps only the later entry.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.InputDeviceData
import app.data2.NameKey
import app.data2.VendorKey

internal object DeviceInfoPairsMapper :
    Function1<InputDeviceData, Any?> {
    override fun invoke(data: InputDeviceData): Any? {
        return mapOf(
            VendorKey.instance.value() to data.vendor,
            NameKey.instance.value() to data.name,
        )
    }
}
