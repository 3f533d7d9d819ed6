/*
 * Describes the move from the camera screen to the upload-document screen. actionId names the
 * navigation action, and arguments packs the five constructor values into a new Bundle on every
 * read, under fixed string keys. Those keys must match the ones the receiving screen looks up, or
 * its arguments will be reported missing.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class ActionCameraFragmentToUploadDocumentFragment(
    val order: Order,
    val documentType: Int,
    val documentSource: Int,
    val navigationSource: BookingConfirmationSource,
    val imagePath: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_cameraFragment_to_uploadDocumentFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Order is stored as a Parcelable when it implements that interface, and as a Serializable
        // otherwise. If it implements neither, reading arguments throws, so a model that drops
        // both interfaces fails at navigation time rather than at compile time.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("documentType", documentType)
        result.putInt("documentSource", documentSource)
        // navigationSource goes through the same Parcelable-then-Serializable choice as order, and
        // throws in the same way when neither applies.
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
            result.putParcelable("navigationSource", navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
            result.putSerializable("navigationSource", navigationSource as Serializable)
        } else {
            throw UnsupportedOperationException(BookingConfirmationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("imagePath", imagePath)
        return result
    }
}
