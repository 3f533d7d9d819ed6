/*
 * Callback that hands each received Resource<Location> to the view model's locationResult through
 * its k method.
 */
package com.solvofen.lumiapp.common.location

import android.location.Location
import resource.Resource

internal class RequestUserLocationCallback(private val viewModel: LocationViewModel) :
    (Resource<Location>) -> Unit {

    override fun invoke(it: Resource<Location>) {
        viewModel.locationResult.k(it)
    }
}
