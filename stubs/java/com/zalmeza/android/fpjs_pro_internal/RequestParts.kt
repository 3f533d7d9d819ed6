// Stands in for the fingerprint SDK's request internals that RequestHandler, SafeInvoker, LazyProbe and
// LocationProbe call and the first commit lacks (obfuscated names kept): the step that collects and sends the
// report, its completion task, the lazy builder of the SDK's dependencies, and the location readers.
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import app.data2.ComponentBundle
import app.data2.DeviceReportBuilder
import app.data2.DeviceSignalCollector
import app.data2.ErrorResult
import app.data2.ExpiryCheck
import app.data2.LazyProbe
import app.data2.LocationProbe
import app.data2.LocationSettings
import app.data2.LocationSource
import app.data2.MeasurementState
import app.data2.NetworkFetcher
import app.data2.Outcome
import app.data2.ProbeComponents
import app.data2.ProbeDependencies
import app.data2.ProbeReporter
import app.data2.ProbeStore
import app.data2.RequestExecutor
import app.data2.SuccessResult
import api.ApiClient
import fingerprint.ApiError
import fingerprint.ErrorCodeEvent
import fingerprint.FingerprintError
import fingerprint.NetworkError
import fingerprint.RequestError
import fingerprint.TimeoutError

/**
 * Collects the report and sends it: SuccessResult(FingerprintResponse) or ErrorResult(RequestError). The tags
 * go with the report; the linked id is the caller's id for the request.
 */
class ProbeRunner(
    private val dependencies: ProbeDependencies,
    private val tags: Map<*, *>?,
    private val linkedId: String,
    private val expiry: ExpiryCheck,
    private val measurement: MeasurementState
) : () -> Any? {
    override fun invoke(): Any? {
        val components = dependencies.sensorSource
        val collector = DeviceSignalCollector(
            components.contextHolder.context,
            dependencies.cache.store,
            components.locationSource,
            LocationSettings(true)
        )
        val remaining = expiry.timestamp?.let { it - System.currentTimeMillis() }
        val sent = dependencies.database.collect(
            collector,
            tags.orEmpty().entries.associate { it.key.toString() to it.value },
            linkedId,
            remaining?.coerceIn(0L, Int.MAX_VALUE.toLong())?.toInt(),
            TimestampRecorderA(measurement),
            TimestampRecorderB(measurement),
            IntStateRecorder(measurement),
            IntTimestampRecorder(measurement)
        )
        return when (sent) {
            is SuccessResult -> sent
            is ErrorResult -> ErrorResult(toRequestError(sent.error))
        }
    }

    private fun toRequestError(error: Any?): RequestError = when (error) {
        is TimeoutError -> fingerprint.DelayedInAppData()
        is NetworkError -> ErrorCodeEvent(error.description ?: "Network error", 2)
        is ApiError -> ErrorCodeEvent(error.description ?: "Request failed", error.code)
        is FingerprintError -> ErrorCodeEvent(error.description ?: "Request failed", 1)
        else -> ErrorCodeEvent(error.toString(), 1)
    }
}

/** Records a finished request into the SDK's reporter. */
class ProbeCompletion(
    private val outcome: Outcome<*, *>,
    private val measurement: MeasurementState,
    private val dependencies: ProbeDependencies
) : () -> Unit {
    override fun invoke() = dependencies.cache.reporter.record(outcome, measurement)
}

/** Runs a completion on the probe executor. */
class CallbackTask(private val completion: () -> Unit) : kg {
    override fun invoke() = completion()
}

/** Formats one frame of a stack trace for an error's text. */
object StackTraceLineFormatter : (StackTraceElement) -> CharSequence {
    override fun invoke(element: StackTraceElement): CharSequence = element.toString()
}

/** Builds the dependencies a LazyProbe holds, once, when first read. */
class t1_2(private val probe: LazyProbe) : () -> Outcome<*, *> {
    override fun invoke(): Outcome<*, *> = SafeInvoker(probe).invoke() as Outcome<*, *>
}

/**
 * Builds the SDK's dependencies for an app: the report builder posting to the endpoints with the API key, the
 * probe components from the SDK's ProbeRegistry over the app's context, and a fresh store and reporter. The endpoint
 * comes from the setting `fingerprint.baseUrl` (system property, or FINGERPRINT_BASE_URL) unless given.
 */
class i2_2(
    private val context: Context,
    private val apiKey: String,
    private val endpoints: List<String> =
        listOfNotNull(System.getProperty("fingerprint.baseUrl") ?: System.getenv("FINGERPRINT_BASE_URL"))
) : () -> Any? {
    override fun invoke(): Any? {
        val registry = app.data2.ProbeRegistry(context)
        val builder = DeviceReportBuilder(
            RequestExecutor(NetworkFetcher(ApiClient(), true)),
            ArrayList(endpoints),
            apiKey,
            context.packageName,
            false,
            listOf(Build.VERSION.SDK_INT)
        )
        val components = ProbeComponents(
            null, null, null, context.packageName, registry.deviceInfoProvider, registry.dispatcher, registry.cacheStore,
            null, null, null, registry.networkProbeContext, null, registry.cacheMap, registry.locationProbe,
            registry.contextHolder, LocationSource(registry.locationProbe), registry.telephonyHolder, null, null,
            registry.optInHelper, null
        )
        val bundle = ComponentBundle(null, ProbeStore(), null, ProbeReporter())
        return ProbeDependencies(builder, components, bundle, registry.cacheStore, registry.timeProvider)
    }
}

/** Reads a location's time. */
class o4_2(private val location: Location) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = location.time
}

/** Accepts a location that is not from a mock provider. */
class u4_2(private val location: Location) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? =
        if (Build.VERSION.SDK_INT >= 31) !location.isMock else @Suppress("DEPRECATION") !location.isFromMockProvider
}

/** The location providers. */
class q4_2(private val probe: LocationProbe) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = probe.locationManager?.allProviders ?: emptyList<String>()
}

/** One provider's last known location. */
class p4_2(private val probe: LocationProbe, private val provider: String) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = probe.locationManager?.getLastKnownLocation(provider)
}

/** Hands the fused provider's last location to a waiter and releases it. */
class LastLocationCallback(private val waiter: app.data2.LocationWaiter) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (waiter.latch.count != 0L) {
            waiter.location = location
            waiter.latch.countDown()
        }
    }
}

/** Asks the fused provider for a current location for a waiter; a failure releases it with none. */
class FusedLocationRequest(private val client: com.google.android.gms.location.FusedLocationProviderClient) :
    (app.data2.LocationWaiter) -> Unit {
    @android.annotation.SuppressLint("MissingPermission")
    override fun invoke(waiter: app.data2.LocationWaiter) {
        val release = LastLocationCallback(waiter)
        client.getCurrentLocation(com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
            .addOnSuccessListener { release(it) }
            .addOnFailureListener { release(null) }
    }
}
