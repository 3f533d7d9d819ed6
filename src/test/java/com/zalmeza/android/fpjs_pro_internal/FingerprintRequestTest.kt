/*
 * Sends fingerprint requests through RequestHandler to a local FingerprintServer and checks what
 * reaches each callback. The request helper records the response or the error through two
 * capturing callbacks and returns them as a pair. The tests check three things: that the server's
 * report carries the linked ID, tags and signals; that a repeat request from the same probe is a
 * known visitor; that an unreachable first endpoint falls through to the next; and that a server
 * error reaches onError with its code.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.LazyProbe
import fingerprint.ErrorCodeEvent
import fingerprint.FingerprintResponse
import fingerprint.RequestError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.fingerprint.FingerprintServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FingerprintRequestTest {
    /**
     * A new server is started for each test and stopped after it, so reports only ever holds the
     * current test's requests.
     */
    private lateinit var server: FingerprintServer

    @Before
    fun start() {
        server = FingerprintServer.startLocal()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The pair is read as soon as invoke returns, so these tests rely on the handler calling one
     * callback before it returns. Whichever callback is not called leaves its slot null.
     */
    private fun request(probe: LazyProbe, linkedId: String): Pair<FingerprintResponse?, RequestError?> {
        var response: FingerprintResponse? = null
        var error: RequestError? = null
        val onSuccess = object : kotlin.jvm.functions.Function1<FingerprintResponse, Unit> {
            override fun invoke(p1: FingerprintResponse) { response = p1 }
        }
        val onError = object : kotlin.jvm.functions.Function1<RequestError, Unit> {
            override fun invoke(p1: RequestError) { error = p1 }
        }
        // The tags map is sent with the report and comes back under "tags". The linked ID is sent
        // as "linkedId".
        RequestHandler(probe, System.currentTimeMillis(), 20_000, mapOf("flow" to "checkout"), linkedId, onSuccess, onError).invoke()
        return response to error
    }

    @Test
    fun requestReturnsTheServersAnswerForTheProbesReport() {
        val probe = LazyProbe(i2_2(RuntimeEnvironment.getApplication(), "test-key"))

        val (response, error) = request(probe, "booking-1")

        assertNull(error?.description, error)
        val report = server.reports.single()
        assertEquals("booking-1", report.getString("linkedId"))
        assertEquals("checkout", report.getJSONObject("tags").getString("flow"))
        assertEquals(46, report.getJSONArray("signals").length())
        // The stub derives the visitor ID and the confidence from the report it received. The
        // response must match those values exactly.
        assertEquals(FingerprintServer.visitorIdOf(report), response!!.visitorId)
        assertEquals(FingerprintServer.confidenceOf(report), response.confidenceScore.score, 0.0)
        assertFalse(response.visitorFound)

        // The same device asking again is the same visitor, now known.
        val (again, _) = request(probe, "booking-2")
        assertEquals(response.visitorId, again!!.visitorId)
        assertTrue(again.visitorFound)
    }

    @Test
    fun unreachableEndpointFallsBackToTheNext() {
        // Port 0 asks the system for a free loopback port, and use closes the socket at once.
        // Nothing listens there afterwards, so a connection to that port fails.
        val dead = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val probe = LazyProbe(i2_2(RuntimeEnvironment.getApplication(), "test-key", listOf("http://127.0.0.1:$dead/", server.baseUrl)))

        val (response, error) = request(probe, "booking-3")

        assertNull(error?.description, error)
        // Only the second endpoint recorded a report, and the response comes from that report.
        assertEquals(FingerprintServer.visitorIdOf(server.reports.single()), response!!.visitorId)
    }

    @Test
    fun serverErrorReachesTheErrorCallbackWithItsCode() {
        val probe = LazyProbe(i2_2(RuntimeEnvironment.getApplication(), ""))

        val (response, error) = request(probe, "booking-4")

        assertNull(response)
        assertNotNull(error)
        // No response is delivered. The error arrives as an ErrorCodeEvent carrying the server's
        // code.
        assertEquals(4, (error as ErrorCodeEvent).code)
    }
}
