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
 * The customer's account as the screens use it (the app's user repository): look-up, one-time
 * codes, sign-in, sign-up, password, profile, driver details and documents. Calls that sign in
 * store the returned user as the session.
 */
interface UserDataSource {
    /** Whether an account exists for the phone number or e-mail. */
    suspend fun fetchUser(countryCode: Int? = null, phoneNumber: String? = null, email: String? = null): DataResult<FindUserResponse>

    /** The sign-up / sign-in code. */
    suspend fun resendOtp(captchaHeader: Map<String, String>, code: Int?, number: String?, email: String?): DataResult<OtpResponse>

    /** The forgot-password code. */
    suspend fun sendOtp(captchaHeader: Map<String, String>, code: Int?, number: String?, email: String?): DataResult<OtpResponse>

    suspend fun verifyOtp(isForgotPassword: Boolean, otp: String, token: String): DataResult<User>

    /** Sets a new password (forgot-password), sending the captcha headers. */
    suspend fun verifyOtp(recaptchaToken: Map<String, String>, password: String, token: String): DataResult<User>

    /** Sets a new password (forgot-password) without captcha headers. */
    suspend fun signInWithEmail(password: String, token: String): DataResult<User>

    suspend fun signInWithPhoneOrEmail(phoneCountryCode: Int?, phoneNumber: String?, email: String?, password: String): DataResult<User>

    /** Google sign-in with the account's e-mail and ID token. */
    suspend fun findUser(email: String, idToken: String): DataResult<User>

    /** Creates the account for a verified code with its password. */
    suspend fun changePassword(password: String, token: String): DataResult<User>

    /** Completes the new account's profile. */
    suspend fun register(title: String, firstName: String, lastName: String, gregDob: String?, hijriDob: String?): DataResult<User>

    suspend fun updateProfile(title: String, firstName: String, lastName: String, dob: String?, hijrahDob: String?, email: String, phone: Phone?): DataResult<User>

    suspend fun refreshUser(): DataResult<User>

    suspend fun deleteAccount(): DataResult<Unit>

    suspend fun fetchCurrentUser(): DataResult<Driver>

    suspend fun updateDriverDocuments(request: UpdateDriverDocumentsRequest): DataResult<Unit>

    suspend fun getDocuments(type: DocumentType, filePath: String): DataResult<ListResponse<Document>>

    fun observeUser(): Flow<User?>

    fun currentUser(): User?
}
