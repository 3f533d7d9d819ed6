/*
 * Gets the device location once through the fused location provider and reports it to
 * resultCallback as an OperationResult. startGetUserLocation first asks for the last known fix,
 * and only when there is none does it register LocationCallbackImpl for periodic updates. The
 * first location delivered unregisters that same callback instance, so updates stop after one
 * result. A failed last-location lookup is mapped through ErrorMapper and posted as an error
 * result. Callers set resultCallback before starting, because results that arrive while it is null
 * are dropped.
 */
package com.solvofen.lumiapp.common.location.data

import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.solvofen.lumiapp.common.utils.ErrorMapper
import result.OperationResult

class LocationRetriever(context: Context) {

    /**
     * High-accuracy updates with a 20 s target interval, accepted as often as every 5 s when fixes
     * are available sooner.
     */
    private val locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 20000L
        fastestInterval = 5000L
    }

    private val fusedLocationClient: FusedLocationProviderClient
    private val settingsRequest: LocationSettingsRequest
    private val settingsClient: SettingsClient

    private val locationCallback: LocationCallbackImpl

    /**
     * Receives both successes and errors, and while it is null any result is discarded.
     */
    var resultCallback: ((OperationResult<Location>) -> Unit)? = null

    var errorCallback: ((ResolvableApiException) -> Unit)? = null

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        settingsClient = LocationServices.getSettingsClient(context)
        locationCallback = LocationCallbackImpl()
    }

    // Uses the last known location if there is one, otherwise requests fresh updates
    fun startGetUserLocation() {
        fusedLocationClient.getLastLocation()
            .addOnSuccessListener { location ->
                if (null != location) {
                    // Clears any update request left from an earlier start before the cached fix
                    // is reported.
                    fusedLocationClient.removeLocationUpdates(locationCallback)
                    resultCallback?.invoke(OperationResult.Success<Location>(0).also { it.data = location })
                } else {
                    // With a null looper, updates arrive on the calling thread, which therefore
                    // needs a Looper.
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        null
                    )
                }
            }
            .addOnFailureListener { e -> postError(e) }

    }

    // Removes the update request and its callback, for when no fix is wanted any more
    fun stopGetUserLocation() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun postError(e: Exception?) {
        // A null exception still posts an error result, with a null mapped error instead of being
        // skipped.
        resultCallback?.invoke(OperationResult.error(e?.let { ErrorMapper.map(it) }))
    }

    inner class LocationCallbackImpl : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // Only the first location in a batch is used, and a null or empty result leaves
            // updates running until a later one arrives.
            locationResult?.locations?.firstOrNull()?.let { location ->
                fusedLocationClient.removeLocationUpdates(locationCallback)
                resultCallback?.invoke(OperationResult.Success<Location>(0).also { it.data = location })
            }
        }
    }
}
