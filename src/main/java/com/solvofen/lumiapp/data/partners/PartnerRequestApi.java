package com.solvofen.lumiapp.data.partners;

import com.solvofen.lumiapp.common.network.DataResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PartnerRequestApi {
    /**
     * All three fields are required non-null, and success carries only Unit.
     */
    Object submitPartnerRequest(@NotNull String name, @NotNull String companyEmail, @NotNull String phoneNumber,
            @NotNull Continuation<? super DataResult<Unit>> continuation);
}
