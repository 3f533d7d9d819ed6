package com.solvofen.lumiapp.data.extension;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.PaymentOption;
import com.solvofen.lumiapp.data.models.Reward;
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest;
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse;
import com.solvofen.lumiapp.data.models.extension.ExtensionLoyaltyProgramRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * All calls are suspend functions seen from Java, and each result arrives wrapped in a DataResult.
 */
public interface ExtensionApi {
    Object fetchBreakdown(@NotNull ExtensionBreakdownRequest request,
            @NotNull Continuation<? super DataResult<ExtensionBreakdownResponse>> continuation);

    /**
     * Takes nothing but the continuation, unlike the order-scoped payment options in CheckoutApi.
     */
    Object fetchExtensionPaymentOptions(
            @NotNull Continuation<? super DataResult<? extends List<PaymentOption>>> continuation);

    Object fetchLoyaltyRewards(@NotNull ExtensionLoyaltyProgramRequest request,
            @NotNull Continuation<? super DataResult<? extends List<Reward>>> continuation);
}
