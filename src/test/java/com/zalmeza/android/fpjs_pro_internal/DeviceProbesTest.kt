/*
 * Checks that each device probe reads the device through the Android API it depends on, with
 * Robolectric shadows setting up that API first. The first test covers the time zone, camera,
 * sensor, memory and cache-directory readers. The second covers the network-state permission gate
 * on the VPN checks. The third covers how TypefaceNavigator's runners turn a late, throwing,
 * out-of-budget or normal probe into a result, and how ExpiryCheck treats an absent, past or
 * future end time.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.data2.CameraInfo
import app.data2.EmptyProbeResult
import app.data2.ErrorResult
import app.data2.ExpiryCheck
import app.data2.FailureResult
import app.data2.KeyValue
import app.data2.NetworkProbeContext
import app.data2.PermissionDeniedReason
import app.data2.ProbeContext
import app.data2.ProbeFailure
import app.data2.SensorManagerHolder
import app.data2.SensorSampler
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import org.robolectric.shadows.SensorEventBuilder
import app.data2.SuccessResult
import app.data2.SystemServices
import app.data2.WrappedException
import font.TypefaceNavigator
import java.util.TimeZone
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class DeviceProbesTest {
    /**
     * This is the Robolectric application, and every shadow below changes its system services. The
     * permission grants and denials in the VPN test are made on this same object.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun probesReadTheDeviceThroughAndroidApis() {
        // This sets the JVM-wide default zone, so it must happen before the provider runs. The
        // provider is expected to return exactly the zone ID.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        assertEquals("Asia/Riyadh", TimeZoneIdProvider(ProbeContext()))

        // Robolectric registers cameras 0 and 1 here. Each expected CameraInfo holds the camera's
        // ID, its facing as a word and its orientation, all as text: BACK with 90 becomes ("0",
        // "back", "90").
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        assertEquals(listOf(CameraInfo("0", "back", "90"), CameraInfo("1", "front", "270")),
            CameraListProvider(EmptyProbeResult()).invoke())

        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The reader is expected to give one KeyValue entry for each sensor the manager reports.
        // After one accelerometer is added, the test expects exactly one key.
        val read = SensorListReader(SensorManagerHolder(sensors)).invoke().map { (it as KeyValue).key }
        assertEquals(1, read.size)
        val latch = CountDownLatch(1)
        val samples = LinkedList<Any?>()
        // The event is delivered directly, with no listener registration. The sampler is expected
        // to store the values as a list and to count the latch down, so one event takes the count
        // from 1 to 0.
        SensorSampler(latch, samples).onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!).setValues(floatArrayOf(0.5f, 9.8f, 0.1f)).build())
        assertEquals(listOf(listOf(0.5f, 9.8f, 0.1f)), samples)
        assertEquals(0L, latch.count)

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000L })
        // The shadow's MemoryInfo total is expected back unchanged. Only the ActivityManager half
        // of SystemServices is supplied.
        assertEquals(4_000_000_000L, TotalMemoryReader(SystemServices(activityManager, null)).invoke())
        assertEquals(context.cacheDir.absolutePath, CacheDirProvider(context).invoke(ProbeContext()))
    }

    @Test
    fun vpnChecksNeedTheNetworkStatePermissionThenReadTheTransports() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val holder = NetworkProbeContext(context, connectivity)
        shadowOf(context as Application).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // With ACCESS_NETWORK_STATE denied, the check returns ErrorResult carrying
        // PermissionDeniedReason.INSTANCE, not a boolean.
        assertEquals(ErrorResult(PermissionDeniedReason.INSTANCE), VpnActiveCheck(holder).invoke())

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // The VPN transport is attached to the capabilities of the active network. Both checks are
        // expected to see it once the permission is granted.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        assertEquals(SuccessResult(true), VpnActiveCheck(holder).invoke())
        assertEquals(SuccessResult(true), AnyVpnTransportCheck(holder).invoke())
    }

    @Test
    fun aProbePastItsDeadlineReportsATimeoutAndAThrowingProbeItsFailure() {
        // The probe sleeps 5,000 ms against a 50 ms budget, so the deadline always passes first.
        // The result is an ErrorResult whose WrappedException carries a TimeoutException.
        val late = TypefaceNavigator.runWithTimeoutResult(50L, true, true) { Thread.sleep(5_000); "late" }
        val timeout = (late as ErrorResult).error as WrappedException
        assertTrue(timeout.cause is TimeoutException)

        // The 1,000 ms budget is far longer than a throw takes, so this result comes from the
        // failure and not from a timeout.
        val failed = TypefaceNavigator.runWithTimeoutResult(1_000L, true, true) { throw IllegalStateException("no sensor") }
        // The executor's ExecutionException is kept as is, with the probe's own exception inside.
        assertTrue(((failed as ErrorResult).error as ProbeFailure).cause.cause is IllegalStateException)

        // A spent budget fails at once without running the probe.
        var ran = false
        val spent = TypefaceNavigator.runWithTimeoutResult(0L, true, true) { ran = true }
        assertTrue(((spent as ErrorResult).error as FailureResult).cause is TimeoutException)
        // The pause gives a probe that was started anyway time to set the flag. Without it, the
        // later check could pass even if the probe did run.
        Thread.sleep(50)
        assertEquals(false, ran)

        // The plain runner wraps a value returned in time in SuccessResult.
        assertEquals(SuccessResult("ok"), TypefaceNavigator.runWithTimeout(1_000L) { "ok" })

        // A request's end time: none never expires; one already passed does; one ahead does not.
        val now = System.currentTimeMillis()
        assertEquals(false, ExpiryCheck(null).isExpired())
        assertEquals(true, ExpiryCheck(now - 1_000).isExpired())
        // The one-minute margin keeps this end time in the future for the whole test.
        assertEquals(false, ExpiryCheck(now + 60_000).isExpired())
    }
}
