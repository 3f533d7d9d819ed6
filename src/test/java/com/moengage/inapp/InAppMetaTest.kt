/*
 * Fetches in-app campaign meta from a local engagement server over the core repository's REST
 * path, then checks one campaign's trigger with the condition evaluator. Each test instance builds
 * the server from the default campaigns file, and tearDown closes it after each test. The test
 * points an instance's base URL at that server and sends a GET. It parses the JSON body and picks
 * the campaign whose primary condition names search_results. It then evaluates that campaign's
 * attribute filter against two hand-built events.
 */
package com.moengage.inapp

import androidx.test.core.app.ApplicationProvider
import app.config.InitConfig
import app.config.InstanceMeta
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper
import com.moengage.condition.evaluator.ConditionEvaluator
import com.moengage.core.internal.rest.RequestType
import core.rest.ResponseSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig2.RemoteConfigDefaults
import stubs.engagement.EngagementServer

/** Campaign meta fetched from the server stand-in over the SDK's REST path, triggers evaluated. */
@RunWith(RobolectricTestRunner::class)
class InAppMetaTest {
    /**
     * A new server for each test instance, closed by tearDown once the test ends.
     */
    private val server = EngagementServer(EngagementServer.defaultCampaignsFile())

    @After
    fun tearDown() = server.close()

    @Test
    fun syncedCampaignTriggerIsEvaluatedAgainstTrackedEvent() {
        // The base URL is set on the config before the instance is built from it, so the
        // repository's requests reach this server.
        val config = InitConfig("APP_INAPP").apply { baseUrl = server.baseUrl() }
        val sdkInstance = SdkInstance(InstanceMeta(false), config, RemoteConfigDefaults.createDefaultConfig())
        val repository = SdkInstanceHelper.getCoreRepository(ApplicationProvider.getApplicationContext(), sdkInstance)

        // If send returns anything but ResponseSuccess, the cast fails the test.
        val result = repository.send("v1/inapp/meta", RequestType.GET, null) as ResponseSuccess
        val campaigns = Json.parseToJsonElement(result.data).jsonObject["campaigns"]!!.jsonArray
        assertEquals(2, campaigns.size)
        // single throws unless exactly one of the two campaigns names search_results, so a missing
        // or duplicated trigger fails here.
        val trigger = campaigns.map { it.jsonObject["trigger"]!!.jsonObject["primary_condition"]!!.jsonObject }
            .single { it["action_name"]!!.jsonPrimitive.content == "search_results" }
        val condition = trigger["attributes"]!!.jsonObject

        fun event(text: String) = Json.parseToJsonElement(text) as JsonObject
        // The second event differs from the first in screen_name's case and in availability (0
        // against 4); the condition must accept the first and reject the second.
        assertTrue(ConditionEvaluator().evaluate(condition, event("""{"screen_name":"Car_Details","availability":4}""")))
        assertFalse(ConditionEvaluator().evaluate(condition, event("""{"screen_name":"car_details","availability":0}""")))
    }
}
