package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.FindUserResponse

// Looks up whether a user is already registered with the given e-mail
suspend fun EmailRegisterLoginViewModel.checkEmailExist(emailText: String): DataResult<FindUserResponse> =
    userRepository.fetchUser(email = emailText)
