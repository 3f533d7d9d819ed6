/*
 * Navigation directions for the search-to-listing action, carrying one SearchCriteria argument
 * under the key "searchCriteria". The arguments Bundle is rebuilt on each read, choosing
 * Parcelable or Serializable storage by checking the SearchCriteria class at runtime.
 */
package com.solvofen.lumiapp.home.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import java.io.Serializable

data class ActionSearchToListing(val searchCriteria: SearchCriteria) : NavDirections {
    override val actionId: Int = R.id.action_search_to_listing

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable; the key must match the destination's argument name.
            if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                result.putParcelable("searchCriteria", searchCriteria as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                result.putSerializable("searchCriteria", searchCriteria as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SearchCriteria::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
