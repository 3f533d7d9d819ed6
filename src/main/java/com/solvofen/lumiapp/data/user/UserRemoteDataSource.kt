/*
 * Turns the account service's network calls into Result values for the user data layer. Most
 * methods make one call on the injected LumiApiService and convert its response with toDataResult,
 * or with toUnitResult where only success matters. The class keeps no state beyond the service, so
 * its methods can be called in any order. getProfile reuses getCurrentUser, and logout returns
 * success without calling the service.
 */
package com.solvofen.lumiapp.data.user

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.common.utils.toUnitResult
import com.solvofen.lumiapp.data.models.ChangePasswordRequest
import com.solvofen.lumiapp.data.models.ChangePasswordResponse
import com.solvofen.lumiapp.data.models.DriverDocumentUploadResponse
import com.solvofen.lumiapp.data.models.DriverInfoUpdateResponse
import com.solvofen.lumiapp.data.models.DriverResponse
import com.solvofen.lumiapp.data.models.FindUserRequest
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.GoogleLoginRequest
import com.solvofen.lumiapp.data.models.LoginRequest
import com.solvofen.lumiapp.data.models.LoginResponse
import com.solvofen.lumiapp.data.models.OtpRequest
import com.solvofen.lumiapp.data.models.OtpResponse
import com.solvofen.lumiapp.data.models.ProfileResponse
import com.solvofen.lumiapp.data.models.RegisterRequest
import com.solvofen.lumiapp.data.models.RegisterResponse
import com.solvofen.lumiapp.data.models.UpdateDriverDocumentsRequest
import com.solvofen.lumiapp.data.models.UpdateDriverInfoRequest
import com.solvofen.lumiapp.data.models.UpdateProfileRequest
import com.solvofen.lumiapp.data.models.VerifyOtpRequest
import com.solvofen.lumiapp.data.models.VerifyOtpResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import result.Result

/**
 * Retrofit-backed implementation of [UserApi].
 *
 * Every call converts its response with the `toDataResult()` / `toUnitResult()` helpers; any
 * exception thrown by the call or the conversion is returned as a [Failure].
 */
class UserRemoteDataSource(
  private val apiService: LumiApiService
) : UserApi {

  override suspend fun login(request: LoginRequest): Result<LoginResponse, Failure> =
    try {
      // The response goes through toDataResult, so the caller gets the parsed LoginResponse or a
      // Failure rather than a raw response.
      apiService.login(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun register(request: RegisterRequest): Result<RegisterResponse, Failure> =
    try {
      // Registration goes to the service's registerCustomer call; the request object is forwarded
      // unchanged.
      apiService.registerCustomer(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  /**
   * This calls the resetPassword endpoint and sends no extra headers. changePasswordWithHeaders takes the
   * same request but forwards caller headers to a different endpoint.
   */
  override suspend fun changePassword(request: ChangePasswordRequest): Result<ChangePasswordResponse, Failure> =
    try {
      apiService.resetPassword(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun changePasswordWithHeaders(headers: Map<String, String>, request: ChangePasswordRequest): Result<ChangePasswordResponse, Failure> =
    try {
      // The headers map is passed through as given; this class neither adds nor checks any
      // entries.
      apiService.resetPasswordWithCaptcha(headers, request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun loginWithGoogle(request: GoogleLoginRequest): Result<LoginResponse, Failure> =
    try {
      // Google sign-in yields the same LoginResponse type as login, so callers can handle both
      // results the same way.
      apiService.loginWithGoogle(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  /**
   * This calls requestForgotPasswordOtp. sendOtp takes the same OtpRequest and headers but calls
   * requestOtp, so the two are not interchangeable.
   */
  override suspend fun resendOtp(headers: Map<String, String>, request: OtpRequest): Result<OtpResponse, Failure> =
    try {
      apiService.requestForgotPasswordOtp(headers, request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun verifyOtp(request: VerifyOtpRequest): Result<VerifyOtpResponse, Failure> =
    try {
      // Unlike sendOtp and resendOtp, verification takes no headers from the caller.
      apiService.verifyOtp(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun sendOtp(headers: Map<String, String>, request: OtpRequest): Result<OtpResponse, Failure> =
    try {
      // Headers and request are forwarded unchanged, as in resendOtp; only the endpoint differs.
      apiService.requestOtp(headers, request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun updateDriverInfo(request: UpdateDriverInfoRequest): Result<DriverInfoUpdateResponse, Failure> =
    try {
      // The driver info update returns its own response type, DriverInfoUpdateResponse, not the
      // DriverResponse that getDriver returns.
      apiService.updateDriverInfo(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun updateDriverDocuments(request: UpdateDriverDocumentsRequest): Result<Unit, Failure> =
    try {
      // toUnitResult is used here, so any body the service returns is dropped and success is
      // reported as Unit only.
      apiService.updateDriverDocuments(request)
        .toUnitResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun uploadDocument(type: RequestBody, file: MultipartBody.Part): Result<DriverDocumentUploadResponse, Failure> =
    try {
      // Both multipart pieces are built by the caller; this method adds no content type or file
      // name of its own.
      apiService.uploadDriverDocument(type, file)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun getDriver(): Result<DriverResponse, Failure> =
    try {
      // getDriver takes no arguments, so the service call itself must identify which driver is
      // returned.
      apiService.getDriver()
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun updateProfile(request: UpdateProfileRequest): Result<ProfileResponse, Failure> =
    try {
      // The update returns the same ProfileResponse type as getCurrentUser, so the result can
      // replace a cached profile without conversion.
      apiService.updateProfile(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun getCurrentUser(): Result<ProfileResponse, Failure> =
    try {
      // getProfile delegates here, so any change to this call or its conversion also changes what
      // getProfile returns.
      apiService.getProfile()
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }

  /** The profile, as [getCurrentUser] fetches it. */
  override suspend fun getProfile(): Result<ProfileResponse, Failure> = getCurrentUser()

  /** The customer service has no sign-out call (the session ends on the device): nothing is sent. */
  override suspend fun logout(): Result<Unit, Failure> = Success(Unit)

  override suspend fun deleteAccount(): Result<Unit, Failure> =
    try {
      // Account deletion uses the service's deleteCustomer call, and the result carries only
      // success or a Failure, with no response data.
      apiService.deleteCustomer()
        .toUnitResult()
    } catch (e: Exception) {
      Failure(e)
    }

  override suspend fun findUser(request: FindUserRequest): Result<FindUserResponse, Failure> =
    try {
      // The FindUserRequest is forwarded as is; this method builds no lookup keys itself, and an
      // empty or unmatched search reaches the caller only in whatever form toDataResult gives it.
      apiService.findUser(request)
        .toDataResult()
    } catch (e: Exception) {
      Failure(e)
    }
}
