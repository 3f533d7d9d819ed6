/*
 * Round-trips the tokenization request and CVV token response through Moshi adapters, with no
 * factories added to the builder. The tests cover snake_case keys on write, defaults for absent
 * optional keys, unknown keys being skipped, and JsonDataException for a required field that is
 * missing or null.
 */
package com.garvatro.tokenization

import com.garvatro.tokenization.entity.AddressEntity
import com.garvatro.tokenization.entity.PhoneEntity
import com.garvatro.tokenization.request.TokenRequest
import com.garvatro.tokenization.response.CVVTokenDetailsResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenAdaptersTest {
    private val moshi = Moshi.Builder().build()
    private val requests = moshi.adapter(TokenRequest::class.java)

    @Test
    fun fullRequestRoundTripsWithSnakeCaseKeys() {
        val request = TokenRequest(
            "card", "4242424242424242", "07", "2030", "A Driver", "123",
            AddressEntity("1 Main St", null, "Riyadh", null, "12345", "SA"), PhoneEntity("+966", "500000000")
        )
        val json = requests.toJson(request)
        // Checks that a property is written as the snake_case key "expiry_month" and that the
        // billing address is a nested object.
        assertTrue(json.contains("\"expiry_month\":\"07\"") && json.contains("\"billing_address\":{"))
        // Reading the JSON back must give a request equal to the one written.
        assertEquals(request, requests.fromJson(json))
    }

    @Test
    fun absentOptionalKeysTakeTheDefaultsThroughTheDefaultsConstructor() {
        // "extra" is an unknown key and is skipped, while the absent cvv and billing_address come
        // back null.
        val read = requests.fromJson("""{"type":"card","number":"4111","expiry_month":"1","expiry_year":"2031","name":"N","extra":5}""")!!
        assertEquals("N", read.name)
        assertNull(read.cvv)
        assertNull(read.billingAddress)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredCardFieldFails() {
        // The card number key is absent, so reading must throw JsonDataException.
        requests.fromJson("""{"type":"card","expiry_month":"1","expiry_year":"2031"}""")
    }

    @Test
    fun cvvTokenResponseReadsAndRequiresAllThreeFields() {
        val adapter = moshi.adapter(CVVTokenDetailsResponse::class.java)
        // The unknown key "x" is ignored, and the three known fields fill the response.
        val read = adapter.fromJson("""{"type":"cvv","token":"tok_1","expires_on":"2030-01-01","x":1}""")!!
        assertEquals(CVVTokenDetailsResponse("cvv", "tok_1", "2030-01-01"), read)
        assertEquals(read, adapter.fromJson(adapter.toJson(read)))
        try {
            // The token key is present but null, and that is rejected too. The error message names
            // the token field.
            adapter.fromJson("""{"type":"cvv","token":null,"expires_on":"x"}""")
            throw AssertionError("null token accepted")
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.contains("token"))
        }
    }
}
