/*
 * Drives the loyalty-program path of PaymentSelectionFragment against a local LumiBackend. A
 * temporary remote-config file enables one provider, ALFURSAN. The test opens the app graph at
 * payment selection and selects AlFursan's card. It enters membership numbers on
 * RegisterLoyaltyProgramFragment's compose form and follows the NavController back to payment
 * selection and then through the remove confirmation sheet. Compose content is read and driven
 * only through semantics nodes. The system property and the backend are reset in finally, whatever
 * the outcome.
 */
package com.solvofen.lumiapp.home.booking

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RegisterLoyaltyProgramFragment
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.RemoveSelectedLoyaltyProgramBottomSheet
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.semanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend
import java.io.File
import com.solvofen.lumiapp.click

/** Job 5's loyalty programs: payment selection -> a program -> register (number checked by the server) -> selected -> remove. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramSelectionTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the displayed strings of every node, and nodes without a Text property add nothing
     * because of orEmpty.
     */
    private fun texts(view: View) = semanticsNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * index counts only nodes whose text matches exactly and that have an OnClick action. With
     * three clickable "Select" nodes, index 1 clicks the second. A negative or too-large index
     * throws IndexOutOfBoundsException.
     */
    private fun clickText(view: View, text: String, index: Int = 0) {
        semanticsNodes(view).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            n.config.getOrNull(SemanticsActions.OnClick) != null }[index].let { click(it) }
        // Runs the recomposition or navigation the click posted before the caller reads the
        // screen.
        idle()
    }

    @Test
    fun anAlFursanNumberTheServerKnowsIsRegisteredAndTheRemoveSheetRemovesItOnlyOnRemove() {
        val backend = LumiBackend.startLocal()
        // the programs on offer are switched on in the remote config
        val config = File.createTempFile("remote_config", ".json").apply {
            deleteOnExit()
            // The config value is itself a JSON string holding an array, hence the escaped quotes.
            // It has one enabled provider and no campaign, highlight or banner.
            writeText("""{"loyalty_providers_config": "[{\"provider\":\"ALFURSAN\",\"campaign\":false,\"highlight\":false,\"enabled\":true,\"multiplier\":1,\"banner\":false}]"}""")
        }
        // Set before the graph opens so the app's config comes from this file. It is cleared in
        // finally so later tests do not read it.
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
        try {
            val (activity, nav) = openAppGraph(R.id.paymentSelectionFragment, bundleOf("order" to registeredCheckoutOrder()))
            idle()
            val host = activity.supportFragmentManager.primaryNavigationFragment!!
            // The nav host's primary navigation fragment is the current destination. The cast
            // fails if any other screen is showing.
            val screen = host.childFragmentManager.primaryNavigationFragment as PaymentSelectionFragment
            val loyalty = screen.binding!!.loyaltyView
            // The same label serves two checks: it finds a program's select button, and its return
            // later shows that the program was removed.
            val select = activity.getString(R.string.select)

            // the booking's reward options list the programs; AlFursan's card is selected
            idleUntil { screen.viewModel.loyaltyProgramProviders.value.isNotEmpty() && select in texts(loyalty) }
            // The click index is AlFursan's position in the provider list. This assumes the select
            // buttons appear in list order. If no provider matches, indexOfFirst gives -1 and
            // clickText throws.
            clickText(loyalty, select, screen.viewModel.loyaltyProgramProviders.value.indexOfFirst { it.config == LoyaltyProgramClientConfig.AlFursan })
            idleUntil { nav.currentDestination?.id == R.id.loyaltyProgramRegisterFragment }
            val register = host.childFragmentManager.primaryNavigationFragment as RegisterLoyaltyProgramFragment
            val form = register.binding!!.composeView
            fun enter(number: String) {
                // The unmerged tree is searched so the text field's own SetText action is found.
                // The first such node is the membership-number field.
                semanticsNodes(form, false).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
                idle()
                clickText(form, activity.getString(R.string.loyalty_start_earning))
            }

            // a suspended membership is refused by the server: the form stays, with its error
            enter("100000001")
            // The refused number shows the AlFursan error text, and the destination stays on the
            // register form.
            idleUntil { activity.getString(R.string.loyalty_error_al_fursan) in texts(form) }
            assertEquals(R.id.loyaltyProgramRegisterFragment, nav.currentDestination?.id)

            // an active one registers: back on the payment step with the program and its number selected
            enter("123456789")
            idleUntil { nav.currentDestination?.id == R.id.paymentSelectionFragment }
            val list = screen.binding!!.loyaltyView // the payment step's view is made anew on return
            idleUntil { "123456789" in texts(list) }
            // Selected carries both the program and the number the server accepted.
            assertEquals(ProgramSelection.Selected(LoyaltyProgramClientConfig.AlFursan, "123456789"), screen.viewModel.loyaltyProgram.value)

            // remove -> the confirmation sheet; its cancel keeps the program, its remove drops it
            fun sheet(): View {
                clickText(list, activity.getString(R.string.remove))
                idleUntil { nav.currentDestination?.id == R.id.confirmLoyaltyProgramRemoveDialog }
                // If an earlier sheet is still in the fragment list, last() takes the newest one.
                return host.childFragmentManager.fragments.filterIsInstance<RemoveSelectedLoyaltyProgramBottomSheet>().last().binding!!.root
            }
            clickText(sheet(), activity.getString(R.string.cta_cancel))
            idleUntil { nav.currentDestination?.id == R.id.paymentSelectionFragment }
            // Cancel closes the sheet and leaves the selection unchanged.
            assertEquals(ProgramSelection.Selected(LoyaltyProgramClientConfig.AlFursan, "123456789"), screen.viewModel.loyaltyProgram.value)
            clickText(sheet(), activity.getString(R.string.cta_remove))
            // Waits for both the cleared selection and the select button coming back on the new
            // view.
            idleUntil { screen.viewModel.loyaltyProgram.value == ProgramSelection.None && select in texts(list) }
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
            backend.stop()
        }
    }
}
