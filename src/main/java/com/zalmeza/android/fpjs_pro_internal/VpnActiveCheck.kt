/*
 * Reports, as an Outcome, whether the currently active network has VPN transport; it looks only at
 * the active network, not at every network. When network-state permission is missing, it returns a
 * permission-denied error result without querying anything.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import app.data2.ErrorResult
import app.data2.NetworkProbeContext
import app.data2.Outcome
import app.data2.PermissionDeniedReason
import app.data2.SuccessResult
import androidx.core.content.ContextCompat

internal class VpnActiveCheck(
    val connectivityHolder: NetworkProbeContext,
) : Function0<Outcome<*, *>> {

    @SuppressLint("MissingPermission")
    override fun invoke(): Outcome<*, *> {
        val permission = Manifest.permission.ACCESS_NETWORK_STATE
        val permissionCheckResult = ContextCompat.checkSelfPermission(
            connectivityHolder.context,
            permission,
        )

        if (permissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            return ErrorResult(PermissionDeniedReason.INSTANCE)
        }

        val connectivityManager = connectivityHolder.connectivityManager!!
        // If there is no active network or its capabilities are null, the !! operators throw
        // NullPointerException instead of returning an error result.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork!!)!!
        val isActiveNetworkVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

        return SuccessResult(isActiveNetworkVpn)
    }
}
