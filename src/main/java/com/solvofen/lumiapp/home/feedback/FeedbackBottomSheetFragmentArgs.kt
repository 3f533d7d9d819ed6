/*
 * Builds the feedback sheet's navigation arguments from a bundle and fails fast when the required
 * Order is absent.
 */
package com.solvofen.lumiapp.home.feedback

import android.os.Bundle
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order

/**
 * Arguments of the feedback sheet: the booking being rated, under the key "order" that
 * [com.solvofen.lumiapp.home.mybooking.FeedbackSheetArgs] writes.
 */
data class FeedbackBottomSheetFragmentArgs(val order: Order) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackBottomSheetFragmentArgs {
            // The class loader is set before reading so the parcelled Order can be rebuilt with
            // the app's own classes.
            bundle.classLoader = FeedbackBottomSheetFragmentArgs::class.java.classLoader
            // The untyped getParcelable is deprecated from API 33 but still works on every level.
            @Suppress("DEPRECATION")
            val order = bundle.getParcelable<Order>("order")
                ?: throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            return FeedbackBottomSheetFragmentArgs(order)
        }
    }
}
