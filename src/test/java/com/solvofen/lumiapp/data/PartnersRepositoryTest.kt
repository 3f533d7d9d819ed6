/*
 * Exercises the partner repositories against the fixture's backend: a paged promo listing, a
 * search by a partial term, a domain check and an e-mail code round trip. The correct code is read
 * back from the backend with lastCodeSentTo.
 */
package com.solvofen.lumiapp.data

import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.partners.PartnersRepositoryImpl
import com.solvofen.lumiapp.data.partners.ValidateWorkEmailRepositoryImpl
import com.solvofen.lumiapp.data.partners.VerifyWorkEmailRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 9: corporate partners, their search, work e-mail code and domain check. */
class PartnersRepositoryTest {
    private val fx = BackendFixture()

    @After
    fun tearDown() = fx.close()

    @Test
    fun partnersAreListedAndSearchedByName() = runBlocking {
        val partners = PartnersRepositoryImpl(fx.dispatchers, fx.api)
        // With a null argument, the codes are expected in exactly this order.
        assertEquals(listOf("ACME20", "GLOBEX15"), (partners.fetchPagedPromos(null) as Success).data.data.map { it.code })
        assertEquals(listOf("GLOBEX15"), partners.fetchPromos("glo").map { it.code })
    }

    @Test
    fun aWorkEmailMustBeOfThePartnersDomainAndIsThenVerifiedByItsCode() = runBlocking {
        val verify = VerifyWorkEmailRepositoryImpl(fx.dispatchers, fx.api)
        val validate = ValidateWorkEmailRepositoryImpl(fx.dispatchers, fx.api)
        // the app checks the domain first (the work e-mail screen), then has the e-mail's code verified
        assertTrue(validate.submitPartnerRequest("ali@acme.example", "11", "none") is Failure)
        assertTrue(validate.submitPartnerRequest("ali@acme.example", "10", "none") is Success)

        // The returned token links both verify calls to this e-mail.
        val token = (verify.generateOtp("ali@acme.example") as Success).data.token
        // The wrong code is "000000" unless that is the code actually sent, in which case it is
        // "111111". Either way it differs from the real one.
        assertTrue(verify.verifyOtp(token, "000000".takeIf { it != fx.backend.lastCodeSentTo("ali@acme.example") } ?: "111111") is Failure)
        // !! fails the test if the backend recorded no code for this e-mail.
        assertTrue(verify.verifyOtp(token, fx.backend.lastCodeSentTo("ali@acme.example")!!) is Success)
    }
}
