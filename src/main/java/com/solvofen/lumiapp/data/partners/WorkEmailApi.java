package com.solvofen.lumiapp.data.partners;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface WorkEmailApi {
    /**
     * Sending yields a WorkEmailOtpToken; verification takes a token string plus the otp and
     * returns only Unit on success.
     */
    Object sendWorkEmailOtp(@NotNull String email,
            @NotNull Continuation<? super DataResult<WorkEmailOtpToken>> continuation);

    Object verifyWorkEmailOtp(@NotNull String token, @NotNull String otp,
            @NotNull Continuation<? super DataResult<Unit>> continuation);
}
