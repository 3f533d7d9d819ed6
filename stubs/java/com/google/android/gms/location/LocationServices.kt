/*
 * Stand-in for Play services' fused location client (the members the app and its SDK pieces call).
 * Play services is a host program that is not on this machine, so these answer from Android's own
 * LocationManager: its last known fixes, its updates, and whether location is switched on.
 */
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context.applicationContext)
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

class LocationRequest {
    var priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    var interval: Long = 0
    var fastestInterval: Long = 0

    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY
    }
}

class LocationResult(val locations: List<Location>)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

/** The settings a request needs; here, location switched on. */
class LocationSettingsRequest private constructor() {
    class Builder {
        fun addLocationRequest(request: LocationRequest) = this
        fun build() = LocationSettingsRequest()
    }
}

class LocationSettingsResponse

/** Fixes from the device's enabled location providers (GPS, network ...). */
class FusedLocationProviderClient(private val context: Context) {
    private val manager = ContextCompat.getSystemService(context, LocationManager::class.java)!!
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    private fun providers() = manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }

    /** The newest fix any enabled provider last had; null when none has one. */
    @Suppress("MissingPermission")
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(providers().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    /** Each enabled provider's updates go to [callback] until it is removed. */
    @Suppress("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        providers().forEach { manager.requestLocationUpdates(it, request.interval, 0f, listener, looper ?: Looper.getMainLooper()) }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    /** A fresh fix from the first enabled provider (null when there is none or it gives none). */
    @Suppress("MissingPermission")
    fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location?> {
        val provider = providers().firstOrNull() ?: return Tasks.forResult(null)
        val result = TaskCompletionSource<Location?>()
        LocationManagerCompat.getCurrentLocation(manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context)) { result.trySetResult(it) }
        return result.task
    }
}

/** Whether location is switched on; when it is off, the resolution opens the device's location settings. */
class SettingsClient(private val context: Context) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java)!!
        if (LocationManagerCompat.isLocationEnabled(manager)) return Tasks.forResult(LocationSettingsResponse())
        val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }
}
