package events

import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.LoginMethod

/**
 * A sign-in or registration analytics event: [eventName] from [screenName], with the login method
 * and whether the customer is new; the mobile number and email only when known.
 */
fun createLoginEvent(
    screenName: String,
    eventName: String,
    loginMethod: LoginMethod,
    mobileNumber: String?,
    email: String?,
    newUser: Boolean
): Event {
    val params = hashMapOf<String, Any>(
        "screen_name" to screenName,
        "login_method" to loginMethod.name,
        "new_user" to newUser
    )
    mobileNumber?.let { params["mobile_number"] = it }
    email?.let { params["email"] = it }
    return Event(eventName, params)
}
