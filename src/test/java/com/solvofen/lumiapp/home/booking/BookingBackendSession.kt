/*
 * Starts a local LumiBackend and builds the app's LumiApiService against its base URL, on Retrofit
 * with Gson and OkHttp. signIn requests an OTP for the seeded number, reads the code the backend
 * recorded, verifies it and keeps the returned token. An interceptor then sends that token as a
 * bearer header on every later request, so bookings must be called after signIn. Closing the
 * session stops the backend.
 */
package com.solvofen.lumiapp.home.booking

import app.network.api.LumiApiService
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OtpRequest
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LumiBackend

/**
 * Signs the seeded customer in on the backend stand-in by phone and OTP, through the app's own
 * LumiApiService, and loads that customer's bookings.
 */
class BookingBackendSession : AutoCloseable {
    val backend: LumiBackend = LumiBackend().start()
    /**
     * Null until signIn; while it is null, requests go out with no Authorization header.
     */
    private var token: String? = null

    val api: LumiApiService = Retrofit.Builder()
        .baseUrl(backend.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The token is read on each request, so calls made after signIn carry it without
            // rebuilding the client.
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LumiApiService::class.java)

    fun signIn(): BookingBackendSession = runBlocking {
        // Retrofit's body() is null for an unsuccessful response, so !! fails fast if the OTP
        // request is refused.
        val otp = api.requestOtp(emptyMap(), OtpRequest(code = 966, number = "501234567")).body()!!
        // The lookup key is a plus sign, the country code 966 and the number 501234567, joined
        // together.
        val code = backend.lastCodeSentTo("+966501234567")!!
        token = api.verifyOtp(VerifyOtpRequest(otp = code, token = otp.token)).body()!!.token
        // Returns the session itself, so calls can chain as signIn().bookings().
        this@BookingBackendSession
    }

    fun bookings(): List<Order> = runBlocking { api.getBookings().body()!!.data }

    override fun close() = backend.stop()
}
