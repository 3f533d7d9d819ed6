/*
 * Goes through every location provider the location manager lists, asks each for its last known
 * location, and appends to the caller-owned list only the entries that toLocationEntry returns as
 * non-null. The list is never cleared here, so entries build up over repeated calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.LocationEntry
import app.data2.LocationSource
import app.data2.SignalUtil
import font.TypefaceNavigator

internal class LastKnownLocationCollector(
    val locationSource: LocationSource,
    val maxAge: Int,
    val locations: ArrayList<LocationEntry>,
) : Function1<SignalUtil, Unit> {
    override fun invoke(signalUtil: SignalUtil) {
        for (provider in locationSource.services.locationManager!!.allProviders.filterNotNull()) {
            // Stop early when the collecting thread is interrupted.
            if (Thread.interrupted()) {
                throw InterruptedException()
            }

            // runCatching stops a lookup exception from being thrown here; the result then goes
            // through rethrowInterrupt and getValueOrDefault with a null default.
            val lastKnownLocationResult = TypefaceNavigator.toOutcome(
                runCatching {
                    locationSource.services.locationManager!!.getLastKnownLocation(provider)
                }
            )
            TypefaceNavigator.rethrowInterrupt(lastKnownLocationResult)
            val getLastKnownLocation = TypefaceNavigator.getValueOrDefault(lastKnownLocationResult, null)
            val lastLocation = locationSource.toLocationEntry(
                locationOrNull = getLastKnownLocation,
                availableProvider = provider,
                maxAge = maxAge,
            )

            // A second check after the lookup and conversion, so an interrupt that arrives during
            // them stops collection before the entry is added.
            if (Thread.interrupted()) {
                throw InterruptedException()
            }

            lastLocation?.let {
                locations.add(it)
            }
        }
    }
}
