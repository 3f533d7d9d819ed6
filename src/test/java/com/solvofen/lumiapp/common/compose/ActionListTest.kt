/*
 * Puts an ActionList with a disabled "Cancel booking" row and an enabled "Get help" row on screen,
 * then counts each row's clicks. The outer rule registers ComponentActivity with the shadow
 * package manager before the compose rule, which runs inside it, starts that activity. The
 * disabled row is only checked through semantics, because the shared tap helper asserts that a
 * node is enabled and would fail on it. Tapping the enabled row must raise its counter to one and
 * leave the other at zero.
 */
package com.solvofen.lumiapp.common.compose

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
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

/** The booking cards' option lists (cancel, get help ...): a disabled row ignores taps, an enabled one runs its action. */
@RunWith(RobolectricTestRunner::class)
class ActionListTest {

    /**
     * This has no rule annotation; it runs only as the inner link of the chain below.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aDisabledRowIgnoresTapsAndAnEnabledRowRunsItsAction() {
        var cancels = 0
        var helps = 0
        compose.setContent {
            ActionList(
                actions = listOf(
                    ActionItem(R.drawable.ic_x_mark, "Cancel booking", onClick = { cancels++ }, enabled = false),
                    ActionItem(R.drawable.ic_x_mark, "Get help", onClick = { helps++ }, trailingIconRes = R.drawable.selector_item_action_next_arrow),
                ),
                config = DividerConfig(showBottomDivider = true),
            )
        }
        compose.onNodeWithText("Cancel booking").assertIsNotEnabled()
        // tap asserts the node is enabled, performs a click, then idles the main looper so the
        // click's effects have run before the counts are read.
        tap(compose.onNodeWithText("Get help"))
        assertEquals(0, cancels)
        assertEquals(1, helps)
    }
}
