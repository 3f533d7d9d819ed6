/*
 * Opens the real HomeActivity under Robolectric against a local LumiBackend, then navigates its
 * nav host to the booking confirmation. The reference number and the MyBookings source are passed
 * as arguments, and the screen is driven through its view binding. Setup fetches the remote config
 * and signs the seeded customer in through objects taken from the global Koin context. The tests
 * cover submitting a flight code, reaching the camera from the image-source sheet, uploading a
 * gallery image as the licence, and the cancel row, which is enabled for an upcoming booking and
 * disabled for a completed one. Teardown destroys the activity, drains the looper and stops the
 * backend.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.net.URL
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BookingConfirmationBinding3
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationFragment
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/** Job 6: the booking confirmation, opened for a booking as the app opens it (reference number and source). */
@RunWith(RobolectricTestRunner::class)
class BookingConfirmationScreenTest {

    private lateinit var backend: LumiBackend
    /**
     * Null until a test opens the screen, so teardown uses safe calls.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun start() {
        backend = LumiBackend.startLocal()
        // GlobalContext.get() throws unless Koin has been started, so setup depends on a running
        // Koin graph.
        val koin = GlobalContext.get()
        runBlocking {
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
        // the push-permission request was already made: neither the home tab nor the confirmation asks again
        koin.get<AppPreferences>().setCurrencyIndex(RequestPushStatus.SHOWN_BOOKING_CONFIRMATION.ordinal)
    }

    @After
    fun stop() {
        // closed, with the looper run so its window recomposer ends (a later Compose test waits on running ones)
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The backend stops only after the activity is destroyed.
        backend.stop()
    }

    private fun openConfirmation(referenceNo: String): Triple<NavController, BookingConfirmationFragment, BookingConfirmationBinding3> {
        // setup() creates, starts and resumes the activity; the looper is then drained so start-up
        // work finishes before navigating.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val nav = host.navController
        // The confirmation receives the same two arguments the app passes: referenceNo and the
        // MyBookings source.
        nav.navigate(R.id.bookingConfirmationFragment, bundleOf("referenceNo" to referenceNo, "navigationSource" to BookingConfirmationSource.MyBookings))
        shadowOf(Looper.getMainLooper()).idle()
        // Once navigation has been drained, the nav host's primary child is the confirmation
        // fragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as BookingConfirmationFragment
        // The cast fixes the binding class these tests read; it throws if the fragment holds
        // another binding.
        val binding = fragment.binding as BookingConfirmationBinding3
        // The reference number appearing in the reservation text means the booking has loaded from
        // the backend.
        idleUntil { binding.reservationNumberText.text.contains(referenceNo) }
        return Triple(nav, fragment, binding)
    }

    @Test
    fun theBookingShowsAndItsFlightCodeIsSubmitted() {
        val (_, _, binding) = openConfirmation("LUMI5001")
        assertEquals("Confirmed", binding.statusTextView.text.toString())
        // Before any input, the delivery row shows while the send button stays hidden.
        assertEquals(View.VISIBLE, binding.deliveryLayout.visibility)
        assertEquals(View.GONE, binding.sendButton.visibility)

        binding.deliveryInput.setText("SV1234")
        // Typing a code is what reveals the send button.
        idleUntil { binding.sendButton.visibility == View.VISIBLE }
        tap(binding.sendButton)
        // Once the submission completes, the input is disabled and the button hides again.
        idleUntil { !binding.deliveryInput.isEnabled }
        assertEquals(View.GONE, binding.sendButton.visibility)
        // Read back through BookingApi from Koin, so the flight code is checked on the backend's
        // record rather than on the screen.
        val stored = runBlocking { (GlobalContext.get().get<BookingApi>().getBookingDetails("LUMI5001") as Success).data }
        assertEquals("SV1234", stored.flightNo)
    }

    @Test
    fun theDocumentRowOpensTheImageSourceSheetAndTheCameraTakesThePhoto() {
        val (nav, _, binding) = openConfirmation("LUMI5001")
        // the licence row, not uploaded yet: a tap asks where the image comes from
        tap(binding.includedSectionOne.divider)
        // The sheet is taken from the latest dialog, once that dialog is a BottomSheetDialog and
        // is showing.
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val camera = sheet.findViewById<Button>(R.id.image_source_camera)!!
        assertEquals("Take a photo", camera.text.toString())
        tap(camera)
        // Choosing the camera navigates to the camera destination and dismisses the sheet.
        idleUntil { nav.currentDestination?.id == R.id.cameraFragment }
        assertFalse(sheet.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLicenceImagePickedFromTheGalleryIsUploaded() {
        val (_, fragment, binding) = openConfirmation("LUMI5001")
        val activity = controller!!.get()
        // No licence URL before the upload, so a non-null value later reflects the upload.
        assertEquals(null, fragment.viewModel.licenseUrl.value)
        tap(binding.includedSectionOne.divider)
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing }
        tap((ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<Button>(R.id.image_source_gallery)!!)
        // Draining the looper lets the gallery button start the picker before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        // the system's picker is asked for an image and answers with a photo
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker is started for a result with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = File(activity.cacheDir, "picked.jpg")
        // Writes a 600×800 solid blue bitmap as a JPEG at quality 90 into the activity's cache
        // directory.
        photo.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result answers the very intent the activity started, with RESULT_OK and the file's
        // Uri as its data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // the backend holds it as the customer's licence, and the screen has its address
        idleUntil { fragment.viewModel.licenseUrl.value != null }
        // The URL the view model holds must serve, byte for byte, the file that was picked.
        assertArrayEquals(photo.readBytes(), URL(fragment.viewModel.licenseUrl.value).readBytes())
    }

    @Test
    fun theCancelRowOpensTheCancellationOnlyForAnUpcomingBooking() {
        val (nav, _, binding) = openConfirmation("LUMI5001")
        // LUMI5001 is upcoming, so its cancel row is enabled, and tapping it must reach the
        // cancellation destination.
        assertTrue(binding.includedRowOne.root.isEnabled)
        tap(binding.includedRowOne.root)
        idleUntil { nav.currentDestination?.id == R.id.bookingCancellationFragment }
    }

    @Test
    fun aCompletedBookingCannotBeCancelledFromIt() {
        val (_, _, binding) = openConfirmation("LUMI5000")
        assertFalse(binding.includedRowOne.root.isEnabled)
        // the rows that only an upcoming booking offers are hidden
        assertEquals(View.GONE, binding.includedSectionOne.root.visibility)
        assertEquals(View.GONE, binding.includedRowFour.root.visibility)
    }
}
