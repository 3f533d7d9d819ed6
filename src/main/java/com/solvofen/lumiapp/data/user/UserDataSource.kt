/*
 * Defines the account operations the app works with, taking plain fields instead of request
 * objects. Session state comes in three forms: user is a non-null stream, observeUser is a
 * nullable stream and currentUser is a synchronous snapshot. Sign-in, OTP, profile, password,
 * document and driver calls are suspend functions, and most of them return DataResult.
 */
package com.solvofen.lumiapp.data.user

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import kotlinx.coroutines.flow.Flow

/**
 * The customer's account as the screens use it. Every call wraps its outcome in DataResult; calls
 * that sign in store the returned user as the session.
 */
interface UserDataSource {
    val user: Flow<User>

    fun observeUser(): Flow<User?>

    suspend fun signInWithEmail(
        email: String,
        password: String,
    ): DataResult<User>

    /**
     * Country code, number and email may all be null. Only password is required.
     */
    suspend fun signInWithPhoneOrEmail(
        phoneCountryCode: Int?,
        phoneNumber: String?,
        email: String?,
        password: String,
    ): DataResult<User>

    /**
     * Overloaded with the verifyOtp that takes isDeactivate, reason and note, and the two differ
     * only in their parameter lists.
     */
    suspend fun verifyOtp(recaptchaToken: Map<String,String>, id: String, code: String ): DataResult<User>

    suspend fun register(
        title: String,
        firstName: String,
        lastName: String,
        gregDob: String?,
        hijriDob: String?,
    ): DataResult<User>

    /**
     * Both identifiers are required here and a User comes back, whereas fetchUser takes optional
     * identifiers and yields a FindUserResponse.
     */
    suspend fun findUser(email: String, phone: String): DataResult<User>

    /**
     * Fetches the currently authenticated user's information
     * @return API response containing user data
     */
    suspend fun fetchCurrentUser(): DataResult<Driver>

    suspend fun verifyOtp(
        isDeactivate: Boolean,
        reason: String,
        note: String,
    ): DataResult<User>

    /**
     * Every argument defaults to null, so a caller passes only the identifier it has:
     * fetchUser(email = address) leaves countryCode and phoneNumber null.
     */
    suspend fun fetchUser(
        countryCode: Int? = null,
        phoneNumber: String? = null,
        email: String? = null,
    ): DataResult<FindUserResponse>

    suspend fun deleteAccount(): DataResult<Unit>

    /**
     * Only nickname, avatar and phone accept null, so names, email and language must always be
     * given.
     */
    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        email: String,
        nickname: String?,
        avatar: String?,
        language: String,
        phone: Phone?,
    ): DataResult<User>

    suspend fun changePassword(oldPassword: String, newPassword: String): DataResult<User>

    suspend fun getDocuments(type: DocumentType, documentId: String): DataResult<ListResponse<Document>>

    /**
     * Takes the same three optional identifiers as fetchUser plus a header map, and resendOtp has
     * the same shape.
     */
    suspend fun sendOtp(headers: Map<String,String>,countryCode: Int?,number: String?,email : String?): DataResult<OtpResponse>

    suspend fun resendOtp(headers: Map<String,String>,countryCode: Int?,number: String?,email : String?): DataResult<OtpResponse>

    suspend fun updateDriverDocuments(request: UpdateDriverDocumentsRequest): DataResult<Unit>

    suspend fun logout(): Any

    /**
     * Returns a User, while fetchCurrentUser returns a Driver.
     */
    suspend fun refreshUser(): DataResult<User>

    fun currentUser(): User?
}
