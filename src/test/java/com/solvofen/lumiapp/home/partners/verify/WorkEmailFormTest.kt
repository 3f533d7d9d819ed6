/*
 * Composes the work-email form on its own, with a state-backed email and callbacks that record
 * what they get. The test types an address, taps the send button and checks what the send callback
 * saw. onTextChange writes back into the state, so the field shows the typed text and onClickSend
 * reads the latest value. The rule chain registers the host activity before the compose rule
 * starts it.
 */
package com.solvofen.lumiapp.home.partners.verify

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.ThemedContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.tap

/** Job 9: the work-email form takes the address (its field labelled to verify) and sends it for a code. */
@RunWith(RobolectricTestRunner::class)
class WorkEmailFormTest {
    private val compose = createComposeRule()

    /** The compose rule hosts content in a plain ComponentActivity, which the app's manifest does not list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theTypedAddressIsSentForItsCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Compose state, so each change recomposes the form with the new email passed in.
        var email by mutableStateOf("")
        val sent = mutableListOf<String>()
        compose.setContent {
            ThemedContent(false) {
                WorkEmailForm(
                    email = email, errorMessageRes = 0, submitEnabled = true, loading = false,
                    onTextChange = { email = it }, onClickSend = { sent += email }, onClickHelp = {},
                )
            }
        }

        // The title is checked first, so the form is known to be composed before any input.
        compose.onNodeWithText(app.getString(com.solvofen.lumiapp.R.string.partners_verify_screen_title)).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("sara@acme.example")
        tap(compose.onNodeWithText(app.getString(com.solvofen.lumiapp.R.string.partners_send_code_button)))
        // Exactly one send, carrying the whole typed address.
        assertEquals(listOf("sara@acme.example"), sent)
    }
}
