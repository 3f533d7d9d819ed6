/*
 * Implements the user data source by sending each request to the remote user API and, for some
 * calls, writing the returned user into the session preferences. Every suspend method wraps its
 * remote call in withContext(dispatchers.io), so the network and file work runs on the IO
 * dispatcher whatever the caller's context. Successful results go through one of two helpers:
 * saveUserResult replaces the stored user wholesale, while mergeUserUpdate copies a few profile
 * fields onto the user already stored. The reads observeUser, user and currentUser come straight
 * from the preferences, so they reflect whatever the last saving call wrote.
 */
package com.solvofen.lumiapp.data.user

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.models.ChangePasswordRequest
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.FindUserRequest
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.GoogleLoginRequest
import com.solvofen.lumiapp.data.models.LoginRequest
import com.solvofen.lumiapp.data.models.OtpRequest
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.Phone
import com.solvofen.lumiapp.data.models.RegisterRequest
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.models.UpdateDriverInfoRequest
import com.solvofen.lumiapp.data.models.UpdateProfileRequest
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import com.solvofen.lumiapp.data.models.hasToken
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.home.booking.ui.DocumentType
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.solvofen.lumiapp.common.network.Success

/**
 * Keeps no state of its own beyond the three injected collaborators; the session user lives in
 * userPreferences and is shared with anything else that observes it.
 */
class UserRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val remoteSource: UserApi,
    private val userPreferences: UserSessionPreferences,
) : UserDataSource {

    companion object {
        // Stores the returned user as the current session user
        private fun saveUserResult(target: UserRepositoryImpl, result: DataResult<User>) {
            // Any result that is not a Success returns here, leaving the stored user untouched.
            val updatedUserResult = result as? Success<User> ?: return
            target.userPreferences.saveUser(updatedUserResult.data)
        }

        // Copies the updated profile fields onto the stored user
        private fun mergeUserUpdate(target: UserRepositoryImpl, result: DataResult<User>) {
            val updatedResult = result as? Success<User> ?: return
            // When no user is stored, getUser() is null, the copy is skipped and saveUser receives
            // null; otherwise only these seven fields change and every other stored field keeps
            // its old value.
            target.userPreferences.saveUser(
                target.userPreferences.getUser()?.copy(
                    title = updatedResult.data.title,
                    firstName = updatedResult.data.firstName,
                    lastName = updatedResult.data.lastName,
                    dob = updatedResult.data.dob,
                    hijrahDob = updatedResult.data.hijrahDob,
                    email = updatedResult.data.email,
                    cards = updatedResult.data.cards,
                )
            )
        }
    }

    override suspend fun register(
        title: String,
        firstName: String,
        lastName: String,
        dob: String?,
        hijrahDob: String?
    ): DataResult<User> {
        // Sends the names and dates as a profile update through updateProfile, then merges the
        // returned fields into the stored user instead of replacing it.
        return withContext(dispatchers.io) {
            val request = UpdateProfileRequest(
                dob = dob,
                firstName = firstName,
                lastName = lastName,
                title = title,
                hijrahDob = hijrahDob,
            )
            val result = remoteSource.updateProfile(request = request)
            mergeUserUpdate(this@UserRepositoryImpl, result)
            result
        }
    }

    override suspend fun verifyOtp(
        isForgotPassword: Boolean,
        otp: String,
        token: String
    ): DataResult<User> {
        return withContext(dispatchers.io) {
            val verifyOtpRequest = VerifyOtpRequest(
                token = token,
                otp = otp,
            )
            val result = remoteSource.verifyOtp(verifyOtpRequest)
            // Only the forgot-password path stores the returned user; otherwise the result is
            // passed back and the session is left as it was.
            if (isForgotPassword) {
                saveUserResult(this@UserRepositoryImpl, result)
            }
            result
        }
    }

    override suspend fun signInWithEmail(
        password: String,
        token: String
    ): DataResult<User> {
        return withContext(dispatchers.io) {
            // Builds a password change keyed by the token as requestId; nothing is saved to
            // preferences, so the session user is unchanged whatever the result.
            val request = ChangePasswordRequest(
                password = password,
                requestId = token
            )
            remoteSource.changePassword(request)
        }
    }

    override suspend fun signInWithPhoneOrEmail(
        code: Int?,
        phone: String?,
        email: String?,
        password: String
    ): DataResult<User> {
        return withContext(dispatchers.io) {
            val request = LoginRequest(
                password = password,
                email = email,
                code = code,
                number = phone
            )
            val result = remoteSource.login(request)
            // On success the returned user replaces any stored one; on failure the stored user
            // stays.
            saveUserResult(this@UserRepositoryImpl, result)
            result
        }
    }

    override suspend fun fetchUser(code: Int?, number: String?, email: String?): DataResult<FindUserResponse> {
        return withContext(dispatchers.io) {
            val result = remoteSource.findUser(
                FindUserRequest(
                    code = code,
                    number = number,
                    email = email,
                )
            )
            // The lookup response is returned as it is and is never written to the session.
            result
        }
    }

    override suspend fun findUser(email: String, idToken: String): DataResult<User> {
        return withContext(dispatchers.io) {
            val result = remoteSource.loginWithGoogle(GoogleLoginRequest(email = email, idToken = idToken))
            // Stores the user only when the Google login succeeded and the returned user has a
            // token, so a tokenless success is returned but leaves the session unchanged.
            if (result is Success && result.data.hasToken()) {
                saveUserResult(this@UserRepositoryImpl, result)
            }
            result
        }
    }

    override suspend fun verifyOtp(captchaHeader: Map<String,String>, password: String, token: String): DataResult<User> {
        return withContext(dispatchers.io) {
            // Forwards the captcha headers with a password change request; the result is not
            // stored.
            remoteSource.changePasswordWithHeaders(captchaHeader, ChangePasswordRequest(requestId = token, password = password))
        }
    }

    override suspend fun sendOtp(captchaHeader: Map<String,String>, code: Int?, number: String?, email: String?): DataResult<OtpResponse> {
        return withContext(dispatchers.io) {
            // Calls the remote resendOtp with the captcha headers, while the resendOtp method
            // below calls the remote sendOtp.
            remoteSource.resendOtp(captchaHeader, OtpRequest(
                code = code,
                number = number,
                email = email,
            ))
        }
    }

    override suspend fun resendOtp(captchaHeader: Map<String,String>,code: Int?, number: String?, email: String?): DataResult<OtpResponse> {
        return withContext(dispatchers.io) {
            remoteSource.sendOtp(captchaHeader, OtpRequest(
                code = code,
                number = number,
                email = email,
            ))
        }
    }

    override suspend fun changePassword(
        password: String,
        token: String,
    ): DataResult<User> {
        return withContext(dispatchers.io) {
            // RegisterRequest is built positionally as password then token, so this order must
            // match its constructor; a successful result replaces the stored user.
            val result = remoteSource.register(
                RegisterRequest(
                    password,
                    token,
                )
            )
            saveUserResult(this@UserRepositoryImpl, result)
            result
        }
    }

    override suspend fun refreshUser(): DataResult<User> {
        return withContext(dispatchers.io) {
            val result = remoteSource.getCurrentUser()
            // Copies a wider set of fields than mergeUserUpdate, including verification flags,
            // phone, driverUid, guest and language; fields not listed keep their stored values,
            // and with no stored user saveUser receives null.
            val updatedResult = result as? Success<User>
            if (updatedResult != null) {
                val currentUser = updatedResult.data
                userPreferences.saveUser(
                    userPreferences.getUser()?.copy(
                        existingUser = currentUser.existingUser,
                        title = currentUser.title,
                        firstName = currentUser.firstName,
                        lastName = currentUser.lastName,
                        dob = currentUser.dob,
                        hijrahDob = currentUser.hijrahDob,
                        email = currentUser.email,
                        emailVerified = currentUser.emailVerified,
                        mobileVerified = currentUser.mobileVerified,
                        phone = currentUser.phone,
                        profileCompletion = currentUser.profileCompletion,
                        cards = currentUser.cards,
                        lastUsedRewardPartner = currentUser.lastUsedRewardPartner,
                        driverUid = currentUser.driverUid,
                        guest = currentUser.guest,
                        language = currentUser.language,
                    )
                )
            }
            result
        }
    }

    override suspend fun deleteAccount(): DataResult<Unit> {
        return withContext(dispatchers.io) {
            // Only the remote call is made; the stored session is not cleared here.
            remoteSource.deleteAccount()
        }
    }

    override suspend fun updateProfile(
        title: String,
        firstName: String,
        lastName: String,
        dob: String?,
        hijrahDob: String?,
        email: String,
        phone: Phone?
    ): DataResult<User> {
        return withContext(dispatchers.io) {
            // The request carries email and phone, but mergeUserUpdate copies only its seven
            // fields, so a changed phone reaches the stored user only after a later refreshUser.
            val result = remoteSource.updateDriverInfo(
                UpdateDriverInfoRequest(
                    title = title,
                    firstName = firstName,
                    lastName = lastName,
                    dob = dob,
                    hijrahDob = hijrahDob,
                    email = email,
                    phone = phone,
                )
            )
            mergeUserUpdate(this@UserRepositoryImpl, result)
            result
        }
    }

    override suspend fun fetchCurrentUser(): DataResult<Driver> = withContext(dispatchers.io) {
        // The driver is returned without being cached in preferences.
        remoteSource.getDriver()
    }

    override suspend fun updateDriverDocuments(request: UpdateDriverDocumentsRequest): DataResult<Unit> {
        return withContext(dispatchers.io) {
            remoteSource.updateDriverDocuments(request)
        }
    }

    override suspend fun getDocuments(type: DocumentType, filePath: String): DataResult<ListResponse<Document>> {
        return withContext(dispatchers.io) {
            // OkHttp reads the file only when it writes the request body, not at this point.
            val documentFile = File(filePath)
            // The document type is sent as its enum constant name in a text/plain part.
            val typePart = type.name
                .toRequestBody("text/plain".toMediaType())

            val requestFile = documentFile
                .asRequestBody("multipart/form-data".toMediaType())

            // The form field names the first entry of a documents list, so each call uploads one
            // file, named after the file on disk.
            val documentPart = MultipartBody.Part.createFormData(
                "documents[0].document",
                documentFile.name,
                requestFile,
            )

            remoteSource.uploadDocument(typePart, documentPart)
        }
    }

    /**
     * Emits null while no user is stored.
     */
    override fun observeUser(): Flow<User?> = userPreferences.observeUser()

    /** The signed-in user while there is one. */
    override val user: Flow<User> get() = observeUser().filterNotNull()

    /** Signs out through the remote source, then ends the session kept on the device. */
    override suspend fun logout(): Any = withContext(dispatchers.io) {
        // also runs the local logout after the remote call returns, whatever value it returned; an
        // exception thrown by the remote call skips the local logout.
        remoteSource.logout().also { userPreferences.logout(LogoutReason.USER) }
    }

    /**
     * Synchronous read of the stored user, null when no session user is saved.
     */
    override fun currentUser(): User? = userPreferences.getUser()
}
