/*
 * Koin module for location features: the view model receives single CoderRetriever and
 * LocationRetriever instances built from the application context. Two factories take the activity
 * as a parameter and return helpers bound to headless fragments. Each factory looks up its
 * fragment by tag and adds a new one only when none is found, so repeated injections for the same
 * activity share one fragment.
 */
package com.solvofen.lumiapp.common.location

import androidx.fragment.app.FragmentActivity
import com.solvofen.lumiapp.common.location.data.CoderRetriever
import com.solvofen.lumiapp.common.location.data.LocationRetriever
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import permissions.PermissionsFragment
import permissions.PermissionsHelper

val locationModule = module {
    viewModel { LocationViewModel(coderRetriever = get(), locationRetriever = get()) }
    single { CoderRetriever(androidContext()) }
    single { LocationRetriever(androidContext()) }
    factory { (activity: FragmentActivity) ->
        PermissionsHelper().apply {
            val locationName = "PermissionsHelper"
            val existingFragment =
                activity.supportFragmentManager.findFragmentByTag(locationName) as? PermissionsFragment
            var permissionFragment = existingFragment ?: PermissionsFragment()
            fragment = permissionFragment
            // Only attach the fragment when it is not already in the activity
            if (existingFragment == null) {
                // Container id 0 adds the fragment without placing it in any view, so it runs
                // headless.
                activity.supportFragmentManager.beginTransaction()
                    .add(0, permissionFragment, locationName)
                    .commit()
            }
        }
    }
    // Same lookup-or-add pattern as above, for a LocationFragment under the LocationHelper tag;
    // the holder's fragment is assigned after any add.
    factory { (activity: FragmentActivity) ->
        LocationFragmentHolder().apply {
            val locationName = "LocationHelper"
            var locationFragment =
                activity.supportFragmentManager.findFragmentByTag(locationName) as? LocationFragment
            if (locationFragment == null) {
                locationFragment = LocationFragment()
                activity.supportFragmentManager.beginTransaction()
                    .add(0, locationFragment, locationName)
                    .commit()
            }
            fragment = locationFragment
        }
    }
}
