package com.solvofen.lumiapp.data.loyalty;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.AlFursanValidationResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LoyaltyApi {
    /**
     * Suspend call seen from Java; the validation outcome arrives as a DataResult through the
     * continuation.
     */
    Object validateAlFursan(@NotNull String membershipNumber,
            @NotNull Continuation<? super DataResult<AlFursanValidationResponse>> continuation);
}
