/*
 * Carries an OTP and a token, which Gson serializes under those key names.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
	@field:SerializedName("otp")
	val otp: String,
	@field:SerializedName("token")
	val token: String
)
