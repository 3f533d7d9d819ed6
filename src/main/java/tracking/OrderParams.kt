package tracking

import com.solvofen.lumiapp.data.models.Order

/**
 * The booking parameters the my-bookings events carry, with the screen they were sent from.
 * Missing values go out as empty strings.
 */
fun Order.buildOrderParams(screenName: String): HashMap<String, Any> = hashMapOf(
    "screen_name" to screenName,
    "reservation_number" to displayId.orEmpty(),
    "pickup_branch_name" to pickupBranch.name.en,
    "dropoff_branch_name" to dropOffBranch.name.en,
    "car_group" to carGroup.code,
    "paid" to isPaid,
    "total_price" to (bookingPrice.totalPrice.toDoubleOrNull() ?: 0.0),
    "promo_code" to bookingPrice.promoCode.orEmpty(),
)
