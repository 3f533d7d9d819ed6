/*
 * Each test gets a fresh EngagementServer stub and an SdkInstance with a new app id pointed at it.
 * The test then sends one event batch through the core repository or RestClient. Outcomes are read
 * from the ResponseSuccess or ResponseFailure type and from the stub's record of batches and
 * tokens. tearDown closes the stub after every test.
 */
package app.rest.interceptor

import androidx.test.core.app.ApplicationProvider
import app.config.InitConfig
import app.config.InstanceMeta
import app.config.SdkInstance
import app.model.AuthorityEntry
import app.sdk.SdkInstanceHelper
import com.moengage.core.internal.rest.RequestType
import core.rest.ResponseFailure
import core.rest.ResponseSuccess
import java.nio.file.Path
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig2.RemoteConfigDefaults
import stubs.engagement.EngagementServer

/** The SDK's REST path: authority failover, the JWT header, the 401 retry and the local 401s. */
@RunWith(RobolectricTestRunner::class)
class EngagementRestTest {
    private lateinit var server: EngagementServer
    private lateinit var sdkInstance: SdkInstance
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The batch carries its events as a JSON string under "data", not as a nested array.
     */
    private val batch = buildJsonObject { put("data", JsonPrimitive("[{\"e\":\"SEARCH_CARS\"}]")) }

    @Before
    fun setUp() {
        server = EngagementServer(Path.of("target/no-campaigns.json"))
        // The nanoTime suffix gives every test a new app id.
        val config = InitConfig("APP_" + System.nanoTime()).apply { baseUrl = server.baseUrl() }
        sdkInstance = SdkInstance(InstanceMeta(true), config, RemoteConfigDefaults.createDefaultConfig())
    }

    @After
    fun tearDown() = server.close()

    private fun repository() = SdkInstanceHelper.getCoreRepository(context, sdkInstance)

    @Test
    fun batchIsSentWithDeviceJwtAndStored() {
        // The stub records exactly one batch, tagged with this instance's app id.
        val result = repository().send("v1/report/batch", RequestType.POST, batch)
        assertTrue(result is ResponseSuccess)
        assertEquals(1, server.batches().size)
        assertEquals(sdkInstance.initConfig.appId, server.batches()[0].getString("app_id"))
    }

    @Test
    fun revokedTokenIsReplacedOnceAfter401() {
        val handler = SdkInstanceHelper.getAuthorizationHandler(context, sdkInstance)
        // A device token exists before the send; revoking it on the stub makes the next request
        // get a 401.
        val first = handler.deviceToken()!!
        server.revokeTokens(first)
        val result = repository().send("v1/report/batch", RequestType.POST, batch)
        assertTrue(result is ResponseSuccess)
        // After the 401, the handler holds a new token and the retried request succeeded.
        assertNotEquals(first, handler.deviceToken())
    }

    @Test
    fun unreachableAuthorityIsBlockedAndNextOneUsed() {
        // Port 1 on the loopback address serves as the unreachable authority.
        val dead = "127.0.0.1:1"
        repository().saveAuthorities(listOf(AuthorityEntry(dead), AuthorityEntry(server.authority())))
        // The request is built while baseUrl points at the unreachable authority, and baseUrl is
        // restored before execute. The success below therefore came from the next saved authority.
        sdkInstance.initConfig.baseUrl = "http://$dead"
        val request = repository().newRequest("v1/report/batch", RequestType.POST, batch)
        sdkInstance.initConfig.baseUrl = server.baseUrl()
        val result = core.rest.RestClient(request, sdkInstance).execute()
        assertTrue(result is ResponseSuccess)
        val handler = SdkInstanceHelper.getAuthorityHandler(context, sdkInstance)
        // The failed authority is marked blocked in the authority handler's stored list.
        assertTrue(handler.authorities!!.first { it.authority == dead }.blocked)
    }

    @Test
    fun failedAuthorizationInSessionAnswersLocal401() {
        // With the stub closed, no device token can be fetched, so the 401 below is produced
        // locally.
        server.close()
        val result = repository().send("v1/report/batch", RequestType.POST, batch)
        assertEquals(401, (result as ResponseFailure).errorCode)
        assertEquals("Authorization Token can't be null", result.errorMessage)
        // A second send in the same session answers with a different message: the earlier
        // authorization failure is remembered for the session.
        val again = repository().send("v1/report/batch", RequestType.POST, batch)
        assertEquals("Device authorization failed in current session", (again as ResponseFailure).errorMessage)
    }
}
