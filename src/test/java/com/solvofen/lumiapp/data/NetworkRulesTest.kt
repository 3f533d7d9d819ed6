/*
 * Checks the network rules against the fixture's backend. The configs point at the loopback
 * server. An error response becomes a ServerError carrying server code and HTTP status. An unknown
 * host maps to an app error code. A token the server rejects ends the session.
 */
package com.solvofen.lumiapp.data

import app.network.toUiResult
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.toAppError
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.LoginRequest
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on: base URL setting, error mapping, auth header and logout on 401/403. */
class NetworkRulesTest {
    private val fx = BackendFixture()

    @After
    fun tearDown() = fx.close()

    @Test
    fun theEnvironmentBaseUrlFollowsTheSetting() {
        assertEquals(fx.backend.baseUrl, fx.remoteConfigs.captchaConfig.baseUrl)
        // Only the loopback address is listed as an API domain.
        assertEquals(listOf("127.0.0.1"), fx.remoteConfigs.captchaConfig.apiDomains)
    }

    @Test
    fun anErrorBodyBecomesAServerErrorAndAUiFailure() = runBlocking {
        val response = fx.api.login(LoginRequest(null, "nobody@mail.example", null, "x"))
        // toDataResult then toUiResult carries the server's error through to UiResult.Failure.
        val ui = response.toDataResult().toUiResult()
        val error = (ui as UiResult.Failure).throwable as ServerError
        assertEquals("CS4012", error.code)
        assertEquals(401, error.httpCode)
        // Mapped locally from the exception, with no request made.
        assertEquals("FE100", UnknownHostException("api").toAppError().errorCode)
    }

    @Test
    fun theSessionTokenGoesInTheHeaderAndA401LogsOut() = runBlocking {
        val users: com.solvofen.lumiapp.data.user.UserDataSource = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
        // The result is not checked; the refreshUser success below shows the sign-in stored a
        // usable token.
        users.signInWithPhoneOrEmail(null, null, "sara@mail.example", "Secret#123")
        assertTrue(users.refreshUser() is com.solvofen.lumiapp.common.network.Success)

        // Swaps in a token the backend rejects while keeping the rest of the user.
        fx.session.saveUser(fx.session.getUser()!!.copy(token = "expired-token"))
        users.refreshUser()
        // Exactly one logout, for UNAUTHORIZED, and InMemorySession.logout has cleared the user.
        assertEquals(listOf(LogoutReason.UNAUTHORIZED), fx.session.logouts)
        assertNull(fx.session.getUser())
    }
}
