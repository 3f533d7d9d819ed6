/*
 * Builds a loyalty-program error event and converts a User into the UserProperties map used for
 * analytics. User fields are added only when present. The date of birth is turned into a Date
 * through epoch milliseconds.
 */
package com.solvofen.lumiapp.common.analytics

import com.solvofen.lumiapp.common.exts.putIfNotNull
import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.User
import java.util.Date
import logging.ErrorLogger

object UserAndLoyaltyEvents {

    fun loyaltyErrorEvent(
        program: LoyaltyProgramClientConfig,
        error: Throwable?
    ): Event {
        // The event name is providerName plus "_error". A ServerError reports its code, any other
        // Throwable reports "local: " plus its message, and a null error reports
        // mobile_number_invalid.
        val params = hashMapOf<String, Any>(
            "screen_name" to "payment",
            "error" to (error?.let { if (it is ServerError) it.code else "local: ${it.message}" } ?: "mobile_number_invalid")
        )
        return Event(
            "${program.providerName}_error",
            params
        )
    }

    fun userProperties(
        lang: AppLang,
        user: User
    ): UserProperties {
        val newMap = HashMap<String, Any>()

        // Joins the non-blank names with a space, so a first name alone leaves a trailing space,
        // e.g. "Ann ". A result that is still blank adds no Name key.
        val userName = StringBuilder()
        if (!user.firstName.isNullOrBlank()) userName.append(user.firstName + " ")
        if (!user.lastName.isNullOrBlank()) userName.append(user.lastName)
        val finalUserName = userName.toString()
        if (!finalUserName.isBlank()) newMap["Name"] = finalUserName

        newMap.putIfNotNull("FirstName", user.firstName)
        newMap.putIfNotNull("LastName", user.lastName)
        newMap.putIfNotNull("Email", user.email)
        newMap.putIfNotNull("Phone", user.phone?.fullPhone())
        // Parses dd-MM-yyyy as midnight in Asia/Riyadh, in epoch milliseconds. A parse failure is
        // logged and yields null, so DOB is left out.
        val dob = user.dob?.let {
            try {
                java.time.LocalDate.parse(
                    it, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")
                ).atStartOfDay(java.time.ZoneId.of("Asia/Riyadh")).toInstant().toEpochMilli()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        }
        if (dob != null) newMap.putIfNotNull("DOB", Date(dob))
        newMap.putIfNotNull("Language", lang.fullName)
        return UserProperties(newMap)
    }
}
