/*
 * Checks FirebaseRemoteConfigs against a JSON file named by the lumi.remoteConfig.file system
 * property. It also checks how Gson fills EnvironmentConfigs when optional fields are absent. The
 * first test writes one key to a temp file, fetches, and expects that value plus defaults for the
 * rest.
 */
package com.solvofen.lumiapp.config

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config: the in-app defaults file, and what a setting overrides. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @After
    fun clear() {
        // Clears the property so later tests do not read this test's temp file.
        System.clearProperty("lumi.remoteConfig.file")
    }

    @Test
    fun theDefaultsFileAnswersUnlessASettingOverridesAKey() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build())
        }
        // The temp file is removed when the JVM exits, not at the end of the test.
        val fetched = java.io.File.createTempFile("remote-config", ".json").apply { writeText("""{"car_delivery_days": 12}"""); deleteOnExit() }
        System.setProperty("lumi.remoteConfig.file", fetched.path)
        val configs = FirebaseRemoteConfigs(Gson(), DefaultRemoteConfigs(), 0)
        configs.fetchConfigurations()

        // The 12 written under car_delivery_days is the value staleCacheExpiry returns.
        assertEquals(12L, configs.staleCacheExpiry)
        // Keys absent from the file fall back to the in-app defaults.
        assertEquals(com.garvatro.base.model.Environment.SANDBOX, configs.configKeys.prod.checkoutEnvironment)
        assertEquals(false, configs.isAvailable)
    }

    @Test
    fun anEnvironmentThatOmitsOptionalFieldsKeepsTheirDefaults() {
        // Only baseUrl is given, so the assertion expects 6, 12, SAR and 30 for the fields the
        // JSON leaves out.
        val prod = Gson().fromJson("""{"prod": {"baseUrl": "https://api.example"}}""", EnvironmentConfigs::class.java).prod
        assertEquals(listOf(6, 12, "SAR", 30), listOf(prod.minPhoneLength, prod.maxPhoneLength, prod.defaultAppCurrency, prod.appUpdateConfigs.daysForFlexibleUpdate))
    }
}
