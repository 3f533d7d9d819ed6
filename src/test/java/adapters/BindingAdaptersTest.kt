/*
 * Tests the app's view binding adapters under Robolectric. Button and progress state come from a
 * UiResult flow that UiResultMapper.toViewState maps for the adapters. Visibility and click
 * helpers run on a view inside a themed activity, and the last test covers the EditText length
 * limit. After each change to the flow, the test calls the adapters again and only then checks the
 * view properties.
 */
package adapters

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import textinput.TextBindingAdapters
import com.solvofen.lumiapp.startThemedActivity
import com.solvofen.lumiapp.tap

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aRequestInFlightDisablesItsButtonAndShowsItsProgress() {
        // Idle leaves the button enabled.
        val state = MutableStateFlow<UiResult<String>>(UiResult.Idle)
        val button = Button(context)
        val progress = ProgressBar(context)
        BindingAdapters.bindButtonState(button, UiResultMapper.toViewState(state))
        assertTrue(button.isEnabled)

        // As the test name shows, Empty counts as a request in flight here: the button must be
        // disabled and the progress VISIBLE.
        state.value = UiResult.Empty
        BindingAdapters.bindButtonState(button, UiResultMapper.toViewState(state))
        BindingAdapters.bindProgressState(progress, UiResultMapper.toViewState(state))
        assertFalse(button.isEnabled)
        assertEquals(View.VISIBLE, progress.visibility)

        // A failure ends the request, so the button is enabled again and the progress is GONE
        // rather than INVISIBLE.
        state.value = UiResult.Failure(IllegalStateException("offline"))
        BindingAdapters.bindButtonState(button, UiResultMapper.toViewState(state))
        BindingAdapters.bindProgressState(progress, UiResultMapper.toViewState(state))
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun aNullFlagHidesAndAClickRunsTheAction() {
        val activity = startThemedActivity()
        val view = View(activity).also { activity.setContentView(it) }
        // A null flag counts as false and hides the view with GONE.
        BindingAdapters.setVisible(view, null)
        assertEquals(View.GONE, view.visibility)

        BindingAdapters.setVisible(view, true)
        var clicks = 0
        // The counter shows that one tap on the visible view runs the action exactly once.
        BindingAdapters.setOnClick(view) { clicks++ }
        tap(view)
        assertEquals(1, clicks)
    }

    @Test
    fun theMaxLengthCutsTheInputAndZeroLiftsIt() {
        val input = EditText(context)
        // With a limit of 4, "123456" keeps only "1234", and getTextString reads the field back as
        // a String.
        TextBindingAdapters.setMaxLength(input, 4)
        input.setText("123456")
        assertEquals("1234", TextBindingAdapters.getTextString(input))

        // A limit of 0 removes the cap, so all six characters stay.
        TextBindingAdapters.setMaxLength(input, 0)
        input.setText("123456")
        assertEquals("123456", input.text.toString())
    }
}
