package com.solvofen.lumiapp.common.location

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.LocationFetcher
import app.location.LocationSource
import app.network.LocationResult2
import com.google.android.gms.common.api.ResolvableApiException

class LocationViewModel(
    coderRetriever: LocationSource,
    val locationRetriever: LocationFetcher
) : ViewModel() {
    val resolutionRequired = MutableLiveData<ResolvableApiException>()
    val locations = MutableLiveData<LocationResult2<Location>>()

    private val lastLocation = MutableLiveData<Location>()

    /**
     * LiveData.value must be set on the main thread, so onResult has to run there.
     */
    init {
        // Forwards every location result and surfaces settings resolutions separately
        locationRetriever.onResult = {
            locations.value = it
            if (it is LocationResult2.ResolutionRequired) {
                resolutionRequired.value = it.exception
            }
        }
    }

    /**
     * Stops updates and drops the callback so no results reach this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        locationRetriever.locationClient.removeLocationUpdates(locationRetriever.locationCallback)
        locationRetriever.callback = null
    }
}
