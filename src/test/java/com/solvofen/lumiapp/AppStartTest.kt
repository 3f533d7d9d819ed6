package com.solvofen.lumiapp

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestStartsTheApplicationAndNamesTheSplashAsLauncher() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is LumiApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.solvofen.lumiapp.splash.SplashActivity", launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
    }
}
