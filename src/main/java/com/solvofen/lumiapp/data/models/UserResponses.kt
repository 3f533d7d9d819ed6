package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.data.models.list.ListResponse

/** The customer service's answers under the names the user data source gives them. */
typealias LoginResponse = User
typealias RegisterResponse = User
typealias VerifyOtpResponse = User
typealias ProfileResponse = User
typealias ChangePasswordResponse = User
typealias DriverInfoUpdateResponse = User
typealias DriverResponse = Driver
typealias DriverDocumentUploadResponse = ListResponse<Document>
