package app.location

import app.lambdas.CaptureFunction
import app.network.LocationResult2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The answer to the location-settings check the near-me request starts (DispatchAction kind 12): settings that
 * allow a fix go on to the last known location (a fresh fix when there is none, CaptureFunction kind 13); settings
 * the user can change are reported as [LocationResult2.ResolutionRequired]; any other failure as an error.
 */
class LocationSettingsListener(private val fetcher: LocationFetcher) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        val error = task.exception
        when {
            task.isSuccessful -> fetcher.locationClient.lastLocation.addOnSuccessListener { fetcher.onLocationReceived(it) }
                .addOnFailureListener { fetcher.reportError(it) }
            error is ResolvableApiException -> fetcher.onResult?.invoke(LocationResult2.ResolutionRequired(error))
            else -> fetcher.reportError(error)
        }
    }
}

/** A location from the last-location task or the settings resolution (CaptureFunction kind 13). */
fun LocationFetcher.onLocationReceived(location: android.location.Location?) {
    CaptureFunction(this, 13).invoke(location)
}
