/*
 * Declares the remote account calls as suspend functions, so callers must invoke them from a
 * coroutine. Most results come back as DataResult around a model type, but logout and getProfile
 * are typed only as Any. The OTP send and resend calls and one password change take a header map
 * next to the request body. uploadDocument is the only call that takes multipart parts.
 */
package com.solvofen.lumiapp.data.user

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.ChangePasswordRequest
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.list.ListResponse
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
 * The customer service's calls, each answered as a DataResult (failures are returned, never
 * thrown).
 */
interface UserApi {
    suspend fun register(request: RegisterRequest): DataResult<User>

    suspend fun login(request: LoginRequest): DataResult<User>

    suspend fun loginWithGoogle(request: GoogleLoginRequest): DataResult<User>

    /**
     * sendOtp and resendOtp share one signature, and the header map travels beside the OtpRequest
     * rather than inside it.
     */
    suspend fun sendOtp(
        headers: Map<String, String>,
        request: OtpRequest
    ): DataResult<OtpResponse>

    suspend fun findUser(
        request: FindUserRequest
    ): DataResult<FindUserResponse>

    suspend fun resendOtp(
        headers: Map<String, String>,
        request: OtpRequest
    ): DataResult<OtpResponse>

    suspend fun verifyOtp(
        request: VerifyOtpRequest
    ): DataResult<User>

    /**
     * Typed Any, so a caller gets no DataResult to branch on and must inspect the returned value
     * itself.
     */
    suspend fun logout(): Any



    suspend fun getProfile(): Any

    suspend fun deleteAccount(): DataResult<Unit>

    suspend fun getDriver(): DataResult<Driver>

    suspend fun updateProfile(
        request: UpdateProfileRequest
    ): DataResult<User>

    suspend fun changePassword(
        request: ChangePasswordRequest
    ): DataResult<User>



    suspend fun getCurrentUser(): DataResult<User>

    /**
     * Takes the same request as changePassword, plus a header map supplied by the caller.
     */
    suspend fun changePasswordWithHeaders(
        headers: Map<String, String>,
        request: ChangePasswordRequest
    ): DataResult<User>

    // Driver functionality

    suspend fun updateDriverInfo(
        request: UpdateDriverInfoRequest
    ): DataResult<User>

    suspend fun updateDriverDocuments(
        request: UpdateDriverDocumentsRequest
    ): DataResult<Unit>

    /**
     * Takes a RequestBody part describing the document together with the file part, and answers
     * with a list of Document.
     */
    suspend fun uploadDocument(
        document: RequestBody,
        file: MultipartBody.Part
    ): DataResult<ListResponse<Document>>
}
