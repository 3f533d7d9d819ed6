/*
 * Requests high-accuracy updates from the fused location provider and passes the first location
 * found, or an error, to the settable onResult callback. The settings request is built from the
 * same location request, so a settings check covers the same accuracy and intervals. The location
 * callback removes itself after the first non-empty batch, so that batch's first location is the
 * one reported.
 */
package app.location

import android.content.Context
import android.location.Location
import app.network.LocationResult2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.solvofen.lumiapp.common.utils.toAppError

class LocationFetcher(context: Context) {

    val locationRequest: LocationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The intervals are in milliseconds: updates are wanted every 20 seconds, and arrive no
        // faster than every 5.
        interval = 20000
        fastestInterval = 5000
    }

    val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    val settingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .build()

    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)

    var settingsCallback: Function<Unit>? = null

    var onResult: ((LocationResult2<Location>) -> Unit)? = null

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // An empty batch is ignored, and updates keep running.
            locationResult.locations.firstOrNull()
                ?.let { location -> // only take first result, don't care about the following options (if any)
                    locationClient.removeLocationUpdates(this)
                    // If onResult is unset, the location is dropped, though updates are still
                    // removed.
                    onResult?.invoke(LocationResult2.Success(location))
                }
        }
    }

    fun reportError(ex: Exception?) {
        // A null exception still produces an error result, built from a null throwable.
        onResult?.invoke(LocationResult2.ErrorFactory.fromThrowable(ex?.toAppError()))
    }
}
