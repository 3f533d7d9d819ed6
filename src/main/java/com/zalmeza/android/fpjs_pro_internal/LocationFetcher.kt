/*
 * Builds a fused location client from the probe's context, starts a last-location request with a
 * new waiter, blocks until its latch opens and returns the stored location, which may be null.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.location.LocationServices
import app.data2.LocationProbe
import app.data2.LocationWaiter
import app.data2.ProbeContext
import kotlin.jvm.functions.Function1

class LocationFetcher(private val source: LocationProbe) : Function1<ProbeContext, Any?> {
    override fun invoke(context: ProbeContext): Any? {
        return LocationServices.getFusedLocationProviderClient(source.context).let {
            val fetcher = LastLocationFetcher(it)
            val waiter = LocationWaiter()
            fetcher(waiter)
            // This waits with no time limit and blocks the calling thread until one of the
            // listeners counts the latch down.
            waiter.latch.await()
            check(waiter.latch.count == 0L)
            waiter.location
        }
    }
}
