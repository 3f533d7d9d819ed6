package com.solvofen.lumiapp.home.booking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.ShowPaymentErrorDialog
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentFailedDialogFragment
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/** Job 5: a checkout's payment error opens the shell's payment-failed dialog; "back to payment" closes it. */
@RunWith(RobolectricTestRunner::class)
class PaymentFailedDialogTest {

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePaymentErrorIsShownAndBackToPaymentClosesIt() {
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        val backend = LumiBackend.startLocal()
        try {
            runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
            val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            // the first start's push dialog, put off with "Not now"
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val push = host.childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
            roots(push.requireDialog().window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Not now" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()

            // what AbstractCheckoutFragment sends the activity's view model for a declined card (BK5001)
            val title = activity.getString(R.string.checkout_error_bk5001_title)
            activity.viewModel.sendEffect(ShowPaymentErrorDialog(title, activity.getString(R.string.checkout_error_bk5001_message)))
            shadowOf(Looper.getMainLooper()).idle()

            val dialog = host.childFragmentManager.fragments.filterIsInstance<PaymentFailedDialogFragment>().single()
            val nodes = roots(dialog.requireDialog().window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            assertTrue(texts.toString(), texts.contains(title))

            val back = activity.getString(R.string.payment_failed_btn_back_to_payment)
            nodes.single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == back } && SemanticsActions.OnClick in node.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)

            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            backend.stop()
            System.clearProperty("lumi.appUpdates")
        }
    }
}
