package com.solvofen.lumiapp.data.models

import json.JsonFieldName

/**
 * Both values are required and never null.
 */
data class VerifyOtpRequest(
	@field:JsonFieldName("otp")
	val otp: String,
	@field:JsonFieldName("token")
	val token: String
)
