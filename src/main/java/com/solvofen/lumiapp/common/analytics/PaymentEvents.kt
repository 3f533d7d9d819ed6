/*
 * Builds payment-screen analytics events from an Order and card details. It covers payment steps,
 * API errors, and booking-extension success or failure. Every builder returns an Event whose keys
 * come from PaymentParams and ExtendParams. errorMessage turns a Throwable into the failure text
 * that the extension-failure event uses.
 */
package com.solvofen.lumiapp.common.analytics

import com.solvofen.lumiapp.common.network.CheckoutError
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.data.models.Order

object PaymentEvents {
    fun buildPaymentEvent(
        name: String,
        order: Order?,
        savedCard: Boolean?,
        savedCardSelected: Boolean?,
        cardType: String?
    ): Event {
        // Every missing order part becomes an empty string, so each key is always present.
        // TOTAL_PRICE holds a Double when the price exists and a String otherwise, so collectors
        // see a mixed value type.
        val params = hashMapOf<String, Any>(
            "screen_name" to "payment",
            PaymentParams.TOTAL_PRICE to (order?.bookingPrice?.totalPrice?.toDouble() ?: ""),
            PaymentParams.PICKUP_BRANCH_NAME to (order?.pickupBranch?.name?.en ?: ""),
            PaymentParams.CAR_GROUP to (order?.carGroup?.code ?: ""),
            PaymentParams.CAR_NAME to (order?.carGroup?.carNameAnalytics() ?: ""),
            PaymentParams.PROMO_CODE to (order?.bookingPrice?.promoCode ?: ""),
            PaymentParams.PAYMENT_TYPE to (order?.paymentType?.name ?: ""),
            PaymentParams.DISCOUNT_VALUE to (order?.bookingPrice?.discount ?: ""),
            PaymentParams.CARD_TYPE to (cardType ?: ""),
            PaymentParams.RESERVATION_NUMBER to (order?.displayId ?: ""),
        )
        // The saved-card flags are added only when they are non-null. A null leaves the key out
        // rather than storing false.
        if (savedCard != null) params[PaymentParams.SAVE_CARD_FOR_FUTURE] = savedCard
        if (savedCardSelected != null) params[PaymentParams.SAVED_CARD_SELECTED] = savedCardSelected
        return Event(name, params)
    }

    fun apiErrorEvent(endpoint: String, error: String?, isParseError: Boolean): Event {
        // A parse error goes under "error" as text built from the error and the endpoint, e.g.
        // error "x" with endpoint "/pay" gives "Parse Exception: x (endpoint: /pay)". A null error
        // prints as null there. Any other error goes under "error_code", where null becomes an
        // empty string.
        val (errorKey, errorValue) = if (isParseError) {
            PaymentParams.ERROR to "Parse Exception: $error (endpoint: $endpoint)"
        } else {
            PaymentParams.ERROR_CODE to (error ?: "")
        }
        val payload = hashMapOf<String, Any>(
            PaymentParams.ENDPOINT to endpoint,
            errorKey to errorValue
        )
        return Event("api_error", payload)
    }

    /**
     * A ServerError yields its code, a CheckoutError its desc, and anything else its message. A
     * null from any branch becomes an empty string.
     */
    fun errorMessage(e: Throwable): String {
        return when (e) {
            is ServerError -> e.code
            is CheckoutError -> e.desc
            else -> e.message
        } ?: ""
    }

    fun extendBookingFailedEvent(throwable: Throwable): Event {
        val payload = hashMapOf<String, Any>(
            "screen_name" to "payment",
            ExtendParams.FAILURE_REASON to errorMessage(throwable)
        )
        return Event("extend_booking_failed", payload)
    }

    @Suppress("UNCHECKED_CAST")
    fun extendBookingSuccessEvent(
        order: Order?,
        cardType: String?,
        extensionId: String?,
        totalPrice: Double?,
        savedCard: Boolean?,
        savedCardSelected: Boolean?,
    ): Event {
        // The map is typed Any? because extensionId and totalPrice are stored as given, even when
        // null. The unchecked cast below keeps those null entries, so this event's params can hold
        // null values.
        val params = hashMapOf<String, Any?>(
            PaymentParams.CARD_TYPE to (cardType ?: ""),
            PaymentParams.CAR_GROUP to (order?.carGroup?.code ?: ""),
            PaymentParams.CAR_NAME to (order?.carGroup?.carNameAnalytics() ?: ""),
            ExtendParams.DROPOFF_DATE_TIME to (order?.getDropOffDate() ?: ""),
            ExtendParams.DROPOFF_BRANCH_NAME to (order?.dropOffBranch?.name?.en ?: ""),
            "currency" to (order?.currency ?: ""),
            ExtendParams.EXTENSION_ID to extensionId,
            PaymentParams.TOTAL_PRICE to totalPrice,
        )
        if (savedCard != null) params[PaymentParams.SAVE_CARD_FOR_FUTURE] = savedCard
        if (savedCardSelected != null) params[PaymentParams.SAVED_CARD_SELECTED] = savedCardSelected
        return Event(
            "extend_booking_successful",
            params as HashMap<String, Any>
        )
    }

    /**
     * Parameter keys shared by the payment events and the booking-extension success event.
     */
    object PaymentParams {
        const val TOTAL_PRICE = "total_price"
        const val PICKUP_BRANCH_NAME = "pickup_branch_name"
        const val CAR_GROUP = "car_group"
        const val CAR_NAME = "car_name"
        const val PROMO_CODE = "promo_code"
        const val PAYMENT_TYPE = "payment_type"
        const val DISCOUNT_VALUE = "discount_value"
        const val SAVE_CARD_FOR_FUTURE = "save_card_for_future"
        const val CARD_TYPE = "card_type"
        const val SAVED_CARD_SELECTED = "saved_card_selected"
        const val ENDPOINT = "endpoint"
        const val ERROR = "error"
        const val ERROR_CODE = "error_code"
        const val RESERVATION_NUMBER = "reservation_number"
    }

    object ExtendParams {
        const val EXTENSION_ID = "extension_id"
        const val DROPOFF_DATE_TIME = "dropoff_date_time"
        const val DROPOFF_BRANCH_NAME = "dropoff_branch_name"
        const val FAILURE_REASON = "failure_reason"
    }
}
