/*
 * Asks the fused location client for its last known location and reports the outcome into a
 * LocationWaiter, whose latch the caller blocks on.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.data2.LocationWaiter
import kotlin.Unit
import kotlin.jvm.functions.Function1

class LastLocationFetcher(private val client: FusedLocationProviderClient) : Function1<LocationWaiter, Unit> {
    override fun invoke(waiter: LocationWaiter) {
        val onSuccess = LastLocationCallback(waiter)
        client.lastLocation
            .addOnSuccessListener(OnSuccessListener { onSuccess.invoke(it) })
            .addOnFailureListener(OnFailureListener {
                // On failure the location is set to null and the latch is released, but only while
                // the latch is still open, so a latch that was already released keeps the location
                // it holds.
                if (waiter.latch.count != 0L) {
                    waiter.location = null
                    waiter.latch.countDown()
                }
            })
    }
}
