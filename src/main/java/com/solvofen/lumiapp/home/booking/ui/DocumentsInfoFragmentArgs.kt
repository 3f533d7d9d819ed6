/*
 * Rebuilds the documents info screen's arguments from a bundle, where every argument is optional.
 * Order and driver fall back to null, and the two flags fall back to false, when their keys are
 * absent. fromBundle reads each key in turn and passes the results to the constructor.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class DocumentsInfoFragmentArgs(
    val order: Order? = null,
    val driver: Driver? = null,
    val isRegistrationFlow: Boolean = false,
    val editMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentsInfoFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the app's own
            // Parcelable classes, such as Order and Driver.
            bundle.setClassLoader(DocumentsInfoFragmentArgs::class.java.classLoader)
            val __order : Order?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                        Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    // The value is cast, not converted. A key that holds some other type throws
                    // ClassCastException, while a key present with a null value yields null, the
                    // same as an absent key.
                    __order = bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(
                            Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __order = null
            }
            val __driver : Driver?
            if (bundle.containsKey("driver")) {
                if (Parcelable::class.java.isAssignableFrom(Driver::class.java) ||
                        Serializable::class.java.isAssignableFrom(Driver::class.java)) {
                    __driver = bundle.get("driver") as Driver?
                } else {
                    throw UnsupportedOperationException(
                            Driver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __driver = null
            }
            val __isRegistrationFlow : Boolean
            // The containsKey check gives the same false as the constructor default, so an absent
            // flag and a default-constructed instance agree.
            if (bundle.containsKey("isRegistrationFlow")) {
                __isRegistrationFlow = bundle.getBoolean("isRegistrationFlow")
            } else {
                __isRegistrationFlow = false
            }
            val __editMode : Boolean
            if (bundle.containsKey("editMode")) {
                __editMode = bundle.getBoolean("editMode")
            } else {
                __editMode = false
            }
            return DocumentsInfoFragmentArgs(
                order = __order,
                driver = __driver,
                isRegistrationFlow = __isRegistrationFlow,
                editMode = __editMode
            )
        }
    }
}
