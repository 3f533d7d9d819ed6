package com.solvofen.lumiapp

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens' layouts on a phone: each view stands in its own place, none stacked on another. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ScreenLayoutsTest {

    private val activity = startThemedActivity()

    /** The layout in the activity's window, as its screen shows it (before any binding hides a view). */
    private fun laidOut(layout: Int): View {
        val root = activity.layoutInflater.inflate(layout, FrameLayout(activity), false)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    private fun bounds(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The pairs of shown views, side by side in one constraint layout, that cover each other (a bare placeholder view draws nothing and is left out). */
    private fun overlaps(view: View): List<String> {
        if (view !is ViewGroup || view is ComposeView) return emptyList()
        val inner = (0 until view.childCount).flatMap { overlaps(view.getChildAt(it)) }
        if (view !is ConstraintLayout) return inner
        val shown = (0 until view.childCount).map { view.getChildAt(it) }.filter {
            it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && it.javaClass != View::class.java && it !is ConstraintHelper
        }
        return inner + shown.flatMapIndexed { i, a ->
            shown.drop(i + 1).filter { b -> Rect.intersects(bounds(a), bounds(b)) }.map { b -> "${name(a)} over ${name(b)}" }
        }
    }

    private fun name(view: View) = (view.tag as? String) ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    @Test
    fun eachScreensViewsStandOneBesideOrBelowAnother() {
        val layouts = listOf(R.layout.booking_summary, R.layout.cancellation_reason, R.layout.item_cancel_reason, R.layout.dialog_promo_congrats,
            R.layout.driver_info, R.layout.feature_row, R.layout.listing_base, R.layout.fragment_extension_summary, R.layout.fragment_web_redirection,
            R.layout.include_daily_km, R.layout.include_details_price, R.layout.include_unlimited_km, R.layout.item_country, R.layout.item_settings,
            R.layout.my_booking_base, R.layout.paid_status, R.layout.pay_by_card, R.layout.payment_selection, R.layout.profile_info, R.layout.profile,
            R.layout.search, R.layout.login, R.layout.verify, R.layout.register_base, R.layout.update_profile, R.layout.booking_cancellation_fragment,
            R.layout.promo_codes, R.layout.extra_km_policy, R.layout.fragment_upload_document)
        val found = layouts.flatMap { layout -> overlaps(laidOut(layout)).map { "${activity.resources.getResourceEntryName(layout)}: $it" } }
        assertTrue(found.joinToString("\n"), found.isEmpty())

        // The driver's date of birth opens its picker from a row a finger can reach; the payment screen's retry spot has room too.
        assertTrue(laidOut(R.layout.driver_info).findViewWithTag<View>("binding_6").height > 0)
        laidOut(R.layout.payment_selection).findViewWithTag<View>("binding_5").let { assertTrue(it.width > 0 && it.height > 0) }
    }
}
