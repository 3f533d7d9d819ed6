/*
 * Reports, as an Outcome, whether any network known to the connectivity service has VPN transport.
 * It checks the network-state permission first and returns a permission-denied error result
 * without querying networks when that permission is missing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Network
import android.net.NetworkCapabilities
import app.data2.ErrorResult
import app.data2.PermissionDeniedReason
import app.data2.NetworkProbeContext
import app.data2.Outcome
import app.data2.SuccessResult
import androidx.core.content.ContextCompat

internal class AnyVpnTransportCheck(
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
        // Networks with null capabilities are dropped by mapNotNull, so an empty network list or
        // one with no readable capabilities gives SuccessResult(false), not an error.
        return connectivityManager.allNetworks
            .filterNotNull()
            .mapNotNull { network: Network ->
                connectivityManager.getNetworkCapabilities(network)
            }
            .any { networkCapabilities ->
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
            .let { isVpnTransportActive -> SuccessResult(isVpnTransportActive) }
    }
}
