/*
 * Describes the navigation action from the payment screen to the delete-card sheet and packs the
 * chosen Card into the argument Bundle that DeleteCardConfirmationBottomSheetArgs.fromBundle reads
 * back.
 */
package com.solvofen.lumiapp.home.profile.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.card.Card
import java.io.Serializable

data class ManagePaymentToDeleteCardDialogDirections(
    val selectedCard: Card
) : NavDirections {
    override val actionId: Int = R.id.manage_payment_to_delete_card_dialog

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a Card that implements both is stored
            // with putParcelable under the same "selectedCard" key.
            if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                bundle.putParcelable("selectedCard", selectedCard as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                bundle.putSerializable("selectedCard", selectedCard as Serializable)
            } else {
                throw UnsupportedOperationException("${Card::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun toString(): String =
        "ActionManagePaymentFragmentToDeleteCardConfirmationDialog(selectedCard=$selectedCard)"
}
