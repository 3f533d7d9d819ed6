/*
 * Groups Android manifest permission strings by feature, with each enum value holding the array of
 * permissions it covers.
 */
package com.solvofen.lumiapp.common.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

enum class Permission(val listOfPermissions: Array<String>) {
    LOCATION(
        arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    ),
    STORAGE(
        arrayOf(
            WRITE_EXTERNAL_STORAGE,
        )
    )
}
