/*
 * Rebuilds the extend-booking screen's arguments from a navigation Bundle. referenceNo and
 * navigationSource are required, and a missing key or a null value throws
 * IllegalArgumentException. order and rewardDetails are optional and stay null when their key is
 * absent. When present, they are read and cast after checking that each class is Parcelable or
 * Serializable.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import java.io.Serializable

data class ExtendBookingFragmentArgs(
    val referenceNo: String,
    val navigationSource: String,
    val order: Order? = null,
    val rewardDetails: RewardDetails? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendBookingFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel the app's
            // own model classes.
            bundle.classLoader = ExtendBookingFragmentArgs::class.java.classLoader
            val result: ExtendBookingFragmentArgs
            val __referenceNo: String
            if (bundle.containsKey("referenceNo")) {
                __referenceNo = bundle.getString("referenceNo")
                    ?: throw IllegalArgumentException("Argument \"referenceNo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"referenceNo\" is missing and does not have an android:defaultValue")
            }
            // An absent key leaves this null, which matches the constructor's default.
            var order: Order? = null
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    // A key that is present but holds null gives null here, not an error as it
                    // would for the required strings.
                    order = bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            var rewardDetails: RewardDetails? = null
            if (bundle.containsKey("rewardDetails")) {
                if (Parcelable::class.java.isAssignableFrom(RewardDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(RewardDetails::class.java)) {
                    rewardDetails = bundle.get("rewardDetails") as RewardDetails?
                } else {
                    throw UnsupportedOperationException(RewardDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Each key is looked up on its own, so the order of the reads does not matter; the
            // constructor takes navigationSource as its second argument.
            val __navigationSource: String
            if (bundle.containsKey("navigationSource")) {
                __navigationSource = bundle.getString("navigationSource")
                    ?: throw IllegalArgumentException("Argument \"navigationSource\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
            }
            // Construction is reached only after both required strings have been found.
            result =
                ExtendBookingFragmentArgs(__referenceNo, __navigationSource, order, rewardDetails)
            return result
        }
    }
}
