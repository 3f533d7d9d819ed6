/*
 * Reacts to location LiveData values for a fragment, with kind picking the branch. Kind 0 treats
 * each value as a settings resolution and launches its intent. Any other kind treats the value as
 * a location result and, on success, starts a nearby branch search.
 */
package com.solvofen.lumiapp.common.location

import android.content.IntentSender
import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.network.LocationResult2
import com.google.android.gms.common.api.ResolvableApiException
import com.solvofen.lumiapp.home.search.BranchesFragment

class LocationObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind){
            0-> {
                // Kind 0 needs a ResolvableApiException value and a LocationFragment host, or the
                // casts throw.
                val exception = value as ResolvableApiException
                val intentSender: IntentSender = exception.resolution.intentSender
                (fragment as LocationFragment).startIntentSenderForResult(intentSender, 11, null, 0, 0, 0, null)
            }
            else -> {
                val result = value as LocationResult2<Location>
                // Other results are ignored; on success, loading, last location and the near-me
                // flag are set before the search.
                if (result is LocationResult2.Success) {
                    val viewModel = (fragment as BranchesFragment).viewModel
                    val location = result.data
                    viewModel.isLoading.value = true
                    viewModel.lastLocation = location
                    viewModel.branchSelectedState.nearMeClicked = true
                    // Searches branches around the retrieved location with an empty query
                    viewModel.searchBranches("", location, viewModel.nearbyBranchesState)
                }
            }
        }

    }

}
