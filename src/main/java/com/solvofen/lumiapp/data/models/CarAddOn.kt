/*
 * A Parcelable car add-on with localized text and string price and currency. Its flags come only
 * from code.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

@Parcelize
class CarAddOn(
    val code: String,
    val description: Localized<String>,
    val icon: String?,
    val id: Long,
    val name: Localized<String>,
    val price: String,
    val currency: String,
) : Parcelable {
    /**
     * Matches code without regard to case, so "unlimited_km" counts as UNLIMITED_KM.
     */
    val isUnlimitedKm: Boolean
        get() = this.code.equals(UNLIMITED_KM, ignoreCase = true)

    val isGcc: Boolean
        get() = this.code.equals(GCC, ignoreCase = true)

    companion object {
        private const val UNLIMITED_KM = "UNLIMITED_KM"
        private const val GCC = "GCC"
    }
}
