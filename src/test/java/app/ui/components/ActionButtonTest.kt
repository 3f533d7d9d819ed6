/*
 * Renders ActionButton with the Compose test rule under Robolectric. A disabled button must report
 * itself disabled and record no click. An enabled one must count exactly one click per tap. A
 * RuleChain registers ComponentActivity with the shadow package manager before the compose rule
 * starts.
 */
package app.ui.components

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.assertIsNotEnabled
import com.solvofen.lumiapp.tap

@RunWith(RobolectricTestRunner::class)
class ActionButtonTest {

    /**
     * compose is not annotated as a rule itself. It runs only as the inner rule of the chain, so
     * it starts after the activity is registered.
     */
    val compose = createComposeRule()

    /** The compose rule hosts content in a plain ComponentActivity, which the app's manifest does not list. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // addActivityIfNotPresent leaves an existing entry for the activity untouched.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aDisabledButtonDoesNotFire() {
        var clicks = 0
        compose.setContent {
            ActionButton(text = "Pay", onClick = { clicks++ }, modifier = Modifier, enabled = false)
        }
        // The node's semantics must report the button as not enabled.
        compose.onNodeWithText("Pay").assertIsNotEnabled()
        assertEquals(0, clicks)
    }

    @Test
    fun anEnabledButtonFiresOncePerTap() {
        var clicks = 0
        compose.setContent {
            ActionButton(text = "Pay", onClick = { clicks++ }, modifier = Modifier)
        }
        // One tap on the node found by its "Pay" text must raise the counter from 0 to exactly 1.
        tap(compose.onNodeWithText("Pay"))
        assertEquals(1, clicks)
    }
}
