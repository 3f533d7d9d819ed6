package com.solvofen.lumiapp.home.listing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import java.io.Serializable

/**
 * From the car listing to the car's details: the request, the chosen car group and the search it
 * came from, under the names the details screen reads.
 */
data class CarDetailsActionArgs(
    val requestId: String,
    val carGroupDetailed: CarGroupDetailed,
    val searchCriteria: SearchCriteria,
) : NavDirections {
    override val actionId: Int get() = R.id.action_carListingFragment_to_carDetails

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("requestId", requestId)
        putObject(result, "carGroupDetailed", carGroupDetailed)
        putObject(result, "searchCriteria", searchCriteria)
        return result
    }

    private fun putObject(bundle: Bundle, key: String, value: Any) {
        when (value) {
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw UnsupportedOperationException(value::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
