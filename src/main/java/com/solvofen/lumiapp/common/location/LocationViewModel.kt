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
        locationRetriever.onResult = null
    }
}

/**
 * The view model's handler of the location fetcher's results (the one its init sets), handed back to the fetcher
 * when a request starts (DispatchAction kind 12): every result to [LocationViewModel.locations], a settings
 * resolution also to [LocationViewModel.resolutionRequired].
 */
class LocationResultHandler(private val viewModel: LocationViewModel) : (LocationResult2<Location>) -> Unit {
    override fun invoke(result: LocationResult2<Location>) {
        viewModel.locations.value = result
        if (result is LocationResult2.ResolutionRequired) {
            viewModel.resolutionRequired.value = result.exception
        }
    }
}
