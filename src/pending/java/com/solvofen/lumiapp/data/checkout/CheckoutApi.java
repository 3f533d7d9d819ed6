package com.solvofen.lumiapp.data.checkout;

import android.content.Context;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.CheckoutResponse;
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse;
import com.solvofen.lumiapp.data.models.PaymentOption;
import com.solvofen.lumiapp.data.models.RewardRequest;
import com.solvofen.lumiapp.data.models.User;
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Each method is a suspend function seen from Java: the continuation receives the outcome, and the
 * returned Object is either that value or the coroutine suspension marker.
 */
public interface CheckoutApi {
    Object confirmCheckout(@NotNull Map<String, String> headers, @NotNull String orderId,
            @NotNull Continuation<? super DataResult<? extends CheckoutResponse>> continuation);

    Object submitCheckout(@NotNull Map<String, String> headers, @NotNull String orderId, @NotNull String body,
            @NotNull String token,
            @NotNull Continuation<? super DataResult<? extends CheckoutResponse>> continuation);

    Object fetchCheckoutStatus(@NotNull String orderId,
            @NotNull Continuation<? super DataResult<CheckoutStatusResponse>> continuation);

    Object payWithCard(@NotNull Map<String, String> headers, @NotNull Context context, @NotNull String orderId,
            @NotNull CardDetailsForm.CardDetails details, boolean saveNewCard,
            @NotNull Continuation<? super DataResult<? extends CheckoutResponse>> continuation);

    Object payWithReward(@NotNull Map<String, String> headers, @NotNull String orderId, RewardRequest reward,
            @NotNull Continuation<? super DataResult<? extends CheckoutResponse>> continuation);

    /**
     * Headers and continuation are raw types here, so callers get no compile-time check of header
     * entries or of the result type.
     */
    Object payWithRewardAndToken(@NotNull Map headers, @NotNull String orderId, RewardRequest reward,
            @NotNull String method, @NotNull String token, @NotNull Continuation continuation);

    Object payWithCardAndReward(@NotNull Map<String, String> headers, @NotNull Context context,
            @NotNull String orderId, @NotNull CardDetailsForm.CardDetails details, RewardRequest reward,
            boolean saveNewCard,
            @NotNull Continuation<? super DataResult<? extends CheckoutResponse>> continuation);

    Object fetchPaymentOptions(@NotNull String orderId,
            @NotNull Continuation<? super DataResult<? extends List<PaymentOption>>> continuation);

    /**
     * Success carries only Unit, so the caller learns nothing beyond success or failure.
     */
    Object updateUser(@NotNull Map<String, String> headers, @NotNull String orderId, @NotNull User response,
            @NotNull Continuation<? super DataResult<Unit>> continuation);
}
