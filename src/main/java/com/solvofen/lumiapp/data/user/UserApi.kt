package com.solvofen.lumiapp.data.user

import com.solvofen.lumiapp.data.models.ChangePasswordRequest
import com.solvofen.lumiapp.data.models.FindUserRequest
import com.solvofen.lumiapp.data.models.GoogleLoginRequest
import com.solvofen.lumiapp.data.models.LoginRequest
import com.solvofen.lumiapp.data.models.OtpRequest
import com.solvofen.lumiapp.data.models.RegisterRequest
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.models.UpdateDriverInfoRequest
import com.solvofen.lumiapp.data.models.UpdateProfileRequest
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call returns Any, so callers must cast the result to the expected response type
 * themselves.
 */
interface UserApi {
    suspend fun register(request: RegisterRequest): Any

    suspend fun login(request: LoginRequest): Any

    suspend fun loginWithGoogle(request: GoogleLoginRequest): Any

    /**
     * The headers map is sent alongside the OTP request, unlike register, login and verifyOtp,
     * which take no headers.
     */
    suspend fun sendOtp(
        headers: Map<String, String>,
        request: OtpRequest
    ): Any

    suspend fun findUser(
        request: FindUserRequest
    ): Any

    suspend fun resendOtp(
        headers: Map<String, String>,
        request: OtpRequest
    ): Any

    suspend fun verifyOtp(
        request: VerifyOtpRequest
    ): Any

    suspend fun logout(): Any



    suspend fun getProfile(): Any

    suspend fun updateProfile(
        request: UpdateProfileRequest
    ): Any

    suspend fun changePassword(
        request: ChangePasswordRequest
    ): Any



    suspend fun getCurrentUser(): Any

    /**
     * Same request as changePassword, with caller-supplied headers added.
     */
    suspend fun changePasswordWithHeaders(
        headers: Map<String, String>,
        request: ChangePasswordRequest
    ): Any

    // Driver functionality

    suspend fun updateDriverInfo(
        request: UpdateDriverInfoRequest
    ): Any

    suspend fun updateDriverDocuments(
        request: UpdateDriverDocumentsRequest
    ): Any

    /**
     * The document metadata and the file travel as separate multipart parts.
     */
    suspend fun uploadDocument(
        document: RequestBody,
        file: MultipartBody.Part
    ): Any
}
