/*
 * Handles location results for a fragment. A returned result with request code 11 either reports
 * an error to the view model's location retriever or fetches the client's last location and hands
 * it to that retriever. On creation the fragment observes the view model's resolutionRequired with
 * a LocationObserver.
 */
package com.solvofen.lumiapp.common.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.config3.ConfigHolder
import app.navigation.DispatchAction
import app.location.onLocationReceived
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationFragment : Fragment() {
    /**
     * Koin's inject is lazy, so requireActivity runs on first access and throws if the fragment is
     * not yet attached.
     */
    val permissionManager: ConfigHolder by inject { parametersOf(requireActivity()) }
    val viewModel: LocationViewModel by viewModel()
    var locationLauncher: DispatchAction? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            // RESULT_OK and RESULT_CANCELED both lead to a last-location fetch; any other result
            // code reports a null error.
            if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                viewModel.locationRetriever.reportError(null)
            } else {
                val locationRetriever = viewModel.locationRetriever
                locationRetriever.locationClient.lastLocation.addOnSuccessListener { location ->
                    locationRetriever.onLocationReceived(location)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as owner ties the observation to the fragment's lifecycle.
        viewModel.resolutionRequired.observe(this, LocationObserver(this, 0))
    }

    val permissionRequester: PermissionObserver = PermissionObserver(this)
}
