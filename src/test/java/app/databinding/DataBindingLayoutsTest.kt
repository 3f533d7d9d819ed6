/*
 * Inflates app layouts through data binding and view binding under Robolectric. It checks that the
 * generated binding classes, the app's DataBinderMapperImpl and each layout's root tag agree.
 * Variables are set both by numeric id and by typed setter. executePendingBindings must run before
 * a view reflects a change. The loop over the mapper's lookup table covers every layout the mapper
 * lists, with the exceptions noted there.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * The theme is set on the application context before the inflater is built from it, so every
     * inflation here resolves Theme_Lumi attributes.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>().also {
        it.setTheme(R.style.Theme_Lumi)
    }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun aBindingBuiltFromItsViewsShowsItsVariables() {
        // item_settings is bound by the app's mapper from the layout's tagged views.
        val binding = DataBindingUtil.inflate<IconTextBinding>(inflater, R.layout.item_settings, FrameLayout(context), false)
        assertTrue(binding is IconTextBindingImpl)
        // setVariable returns true only for an id the binding knows. The asserts below show that
        // 33 drives the title text and 27 the trailing icon's visibility.
        assertTrue(binding!!.setVariable(33, "Language"))
        binding.setVariable(27, false)
        binding.executePendingBindings()
        assertEquals("Language", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.trailingIcon.visibility)

        // The typed setter reaches the same variable as id 27, so true brings the icon back to
        // VISIBLE after the pending bindings run.
        binding.setVisible(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.trailingIcon.visibility)
        // Looking up the binding from its root returns the same instance, so the root keeps a link
        // to its binding.
        assertSame(binding, DataBindingUtil.getBinding<IconTextBinding>(binding.root))
    }

    @Test
    fun aBindingThatMapsItsOwnViewsFindsThemById() {
        val binding: GuestPickerBinding? = GuestPickerBinding.inflate(inflater, null, false)
        // The static inflate returns the card implementation, and its composeView field is the
        // very view found under the compose_view_324 id.
        assertTrue(binding is GuestPickerCardBindingImpl)
        assertSame(binding!!.root.findViewById<View>(R.id.compose_view_324), binding.composeView)
        assertNotNull(binding.adultsPicker)
        assertNotNull(binding.infantsPicker)
    }

    @Test
    fun aViewBindingInflatesItsLayoutAndFindsTheComposeHost() {
        val binding = ComposeLayoutBinding.inflate(inflater, FrameLayout(context))
        assertNotNull(binding.composeView)
        // For view binding, composeView is the view with id compose_view under the root.
        assertSame(binding.composeView, binding.rootView.findViewById(R.id.compose_view))
    }

    @Test
    fun aStatusBindingShowsThePaidOrUnpaidTexts() {
        val binding = DataBindingUtil.inflate<StatusTextBinding>(inflater, R.layout.paid_status, null, false)!!
        // true shows the paid title. The following assert shows that id 1 reaches the same value
        // and switches the texts to the unpaid ones.
        binding.setValue(true)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.paid_status_paid_title), binding.primaryText.text.toString())
        assertTrue(binding.setVariable(1, false))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.paid_status_unpaid_subtitle), binding.secondaryText.text.toString())
    }

    @Test
    fun everyLayoutTheMapperKnowsBuildsItsBinding() {
        val mapper = com.solvofen.lumiapp.DataBinderMapperImpl()
        // The lookup table is keyed by layout resource id, so keyAt yields a layout to inflate.
        for (i in 0 until com.solvofen.lumiapp.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size()) {
            val layout = com.solvofen.lumiapp.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i)
            // The home layout hosts the navigation fragment, which inflates only in its activity.
            if (layout == R.layout.home) continue
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            // The resource entry name is the failure message, so a null binding names its layout.
            assertNotNull(context.resources.getResourceEntryName(layout), binding)
            // A feature row binds only with its feature set (the list adapter sets it first); the
            // password criteria bind only with their view model.
            if (layout !in setOf(R.layout.feature_row, R.layout.register_base)) binding!!.executePendingBindings()
            // The root tag names the layout as the mapper knows it, and leads back to it.
            val tag = inflater.inflate(layout, FrameLayout(context), false).tag as String
            // The mapper must turn that tag back into the same layout id.
            assertEquals(layout, mapper.getLayoutId(tag))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRootWithAnotherLayoutsTagIsRejected() {
        val view = inflater.inflate(R.layout.compose_only, null, false)
        // The compose_only root carries the tag of another layout, as this assert records.
        assertEquals("layout/bottom_sheet_extended_booking_history_0", view.tag)
        // Swapping in yet another layout's tag makes getDataBinder throw the
        // IllegalArgumentException the test expects.
        view.tag = "layout/fragment_manage_payment_0"
        com.solvofen.lumiapp.DataBinderMapperImpl().getDataBinder(null, view, R.layout.compose_only)
    }
}
