package app.util

import com.solvofen.lumiapp.data.models.Order
import tracking.buildOrderParams

object CommonUtils {
    /** The booking parameters of an event sent from [screenName] (see [buildOrderParams]). */
    fun bookingEventParams(order: Order, screenName: String): HashMap<String, Any> =
        order.buildOrderParams(screenName)
}
