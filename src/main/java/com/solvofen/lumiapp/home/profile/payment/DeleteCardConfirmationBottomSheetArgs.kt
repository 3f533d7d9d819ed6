/*
 * Rebuilds the delete-card sheet's navigation argument from a Bundle and requires a non-null Card
 * under "selectedCard", the key that ManagePaymentToDeleteCardDialogDirections writes.
 */
package com.solvofen.lumiapp.home.profile.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.card.Card
import java.io.Serializable

data class DeleteCardConfirmationBottomSheetArgs(
    val selectedCard: Card
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteCardConfirmationBottomSheetArgs {
            // The class loader is set first so that the Card stored in the bundle can be
            // unmarshalled with the app's own classes.
            bundle.classLoader = DeleteCardConfirmationBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("selectedCard")) {
                throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")
            }
            return DeleteCardConfirmationBottomSheetArgs(
                selectedCard = if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                    Serializable::class.java.isAssignableFrom(Card::class.java)
                ) {
                    bundle.get("selectedCard") as Card?
                        ?: throw IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${Card::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            )
        }
    }
}
