/*
 * Makes one fused location request, blocks until the waiter's latch is released, then turns the
 * location into a LocationEntry limited by the given age in seconds.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.FusedProviderName
import app.data2.LocationEntry
import app.data2.LocationSource
import app.data2.LocationWaiter
import app.data2.SignalUtil
import com.google.android.gms.location.LocationServices

internal class CurrentLocationFetcher(
    val locationSource: LocationSource,
    val seconds: Int,
) : Function1<SignalUtil, LocationEntry?> {
    override fun invoke(signalUtil: SignalUtil): LocationEntry? {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.locationSource.services.context)

        val waiter = LocationWaiter().apply {
            FusedLocationRequest(fusedLocationClient).invoke(this)
            // await has no timeout, so this call blocks until the latch count reaches zero.
            latch.await()
            check(latch.count == 0L)
        }

        val location = waiter.location

        // Thread.interrupted clears the flag, so the interrupt is rethrown here instead of being
        // lost.
        if (Thread.interrupted()) {
            throw InterruptedException()
        }

        return locationSource.toLocationEntry(
            locationOrNull = location,
            availableProvider = FusedProviderName.instance.value(),
            maxAge = seconds,
        )
    }
}
