/*
 * Signs a customer in through UserRepositoryImpl on a BackendFixture and writes a gray 600×800
 * JPEG to the cache directory. It then drives UploadDocumentViewModel as a licence upload taken by
 * camera. An upload before documentPath is set leaves the result at Loading. An upload with the
 * path yields exactly one LICENSE document whose URL serves the very bytes of the file. NATIVE
 * graphics mode makes the bitmap be encoded by the real graphics code.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import com.solvofen.lumiapp.home.booking.ui.ImageSource
import com.solvofen.lumiapp.home.booking.ui.UploadDocumentViewModel
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 5: a captured licence photo is uploaded to the backend for the driver. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadDocumentTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = fx.close()

    @Test
    fun theLicencePhotoIsUploadedForTheSignedInDriverAndNothingIsSentWithoutOne() {
        val users = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
        runBlocking { users.signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success }

        val photo = File(app.cacheDir, "licence.jpg")
        // The bitmap is filled with one color and compressed at JPEG quality 90.
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())

        val viewModel = UploadDocumentViewModel(app, users, AnalyticsFlows())
        viewModel.documentType = DocumentType.LICENSE
        viewModel.imageSource = ImageSource.CAMERA // the screen sets it from its arguments
        viewModel.upload()
        shadowOf(Looper.getMainLooper()).idle()
        // With no path set, one idle pass still leaves the result at Loading.
        assertEquals(UiResult.Loading, viewModel.uploadResult.value)

        viewModel.documentPath.value = photo.absolutePath
        viewModel.upload()
        // A failure result ends the wait, and the cast on the next line then throws
        // ClassCastException.
        awaitUntil { viewModel.uploadResult.value !is UiResult.Loading && viewModel.uploadResult.value !is UiResult.Empty }
        // single() throws unless the response lists exactly one document.
        val uploaded = (viewModel.uploadResult.value as UiResult.Success).data.data.single()
        assertEquals(DocumentType.LICENSE, uploaded.type)
        // Downloads the stored file from its URL. Byte equality shows the backend kept the upload
        // as it was sent.
        assertArrayEquals(photo.readBytes(), URL(uploaded.url).readBytes())
    }

    /**
     * Same polling as elsewhere, but with a 20 s limit and a final assertion, so a timeout fails
     * right here.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
