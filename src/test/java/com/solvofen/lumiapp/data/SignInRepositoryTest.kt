/*
 * Runs the user repository against the fixture's backend for phone sign-up, e-mail sign-in and a
 * password reset. It reads the one-time codes that the backend records, through lastCodeSentTo.
 * Each flow first gets an OTP token, verifies the recorded code with it, and then uses that same
 * token to set a password. Sign-in is checked through the fixture's session, which the repository
 * fills on success. The tests clear the saved user between steps, so each later sign-in has to
 * succeed on its own.
 */
package com.solvofen.lumiapp.data

import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: sign up and sign in by phone or e-mail, forgot password; through the backend stand-in. */
class SignInRepositoryTest {
    private val fx = BackendFixture()
    /**
     * Typed as UserDataSource, so the tests call only the interface; the session passed in is the
     * same one the assertions read back.
     */
    private val users: com.solvofen.lumiapp.data.user.UserDataSource = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)

    @After
    fun tearDown() = fx.close()

    @Test
    fun aNewPhoneNumberSignsUpWithTheTextedCodeAndThenSignsInWithItsPassword() = runBlocking {
        // An unknown number reports existingUser false before any code has been sent.
        assertFalse((users.fetchUser(countryCode = 966, phoneNumber = "555123456") as Success).data.existingUser)
        val otp = (users.resendOtp(emptyMap(), 966, "555123456", null) as Success).data
        // The backend keys recorded codes by a plus sign, then the country code, then the number:
        // +966555123456.
        val code = fx.backend.lastCodeSentTo("+966555123456")!!
        // false selects sign-up rather than reset. The code comes from the backend and the token
        // from resendOtp.
        assertFalse((users.verifyOtp(false, code, otp.token) as Success).data.existingUser)

        // Setting the password with the OTP token signs the user in, so right after it the session
        // holds a non-empty token.
        users.changePassword("Passw0rd!", otp.token) as Success
        assertTrue(fx.session.getUser()!!.token!!.isNotEmpty())
        // Clearing the session makes the next assertions depend only on the password sign-in.
        fx.session.saveUser(null)

        val signedIn = users.signInWithPhoneOrEmail(966, "555123456", null, "Passw0rd!") as Success
        assertTrue(signedIn.data.existingUser)
        assertEquals(signedIn.data.token, fx.session.getUser()!!.token)
    }

    @Test
    fun aWrongPasswordComesBackAsTheServersErrorAndSignsNobodyIn() = runBlocking {
        // Phone fields are null and only the e-mail is given, so this signs in by e-mail.
        val result = users.signInWithPhoneOrEmail(null, null, "sara@mail.example", "not-her-password")
        val error = (result as Failure).throwable as ServerError
        assertEquals("CS4012", error.code)
        // ServerError keeps both the server's error code and the HTTP status.
        assertEquals(401, error.httpCode)
        assertNull(fx.session.getUser())
    }

    @Test
    fun forgotPasswordSetsANewOneThroughTheEmailedCode() = runBlocking {
        val otp = (users.sendOtp(emptyMap(), null, null, "sara@mail.example") as Success).data
        val code = fx.backend.lastCodeSentTo("sara@mail.example")!!
        // true selects the reset flow, and the account is reported as existing.
        assertTrue((users.verifyOtp(true, code, otp.token) as Success).data.existingUser)

        // This verifyOtp overload takes a header map first and the new password where the code
        // went, reusing the same OTP token.
        users.verifyOtp(mapOf("x-recaptcha-token" to "t"), "NewSecret#1", otp.token) as Success
        fx.session.saveUser(null)
        assertTrue(users.signInWithPhoneOrEmail(null, null, "sara@mail.example", "NewSecret#1") is Success)
    }
}
