/*
 * Reads three arguments from a SavedStateHandle when constructed. checkNotNull throws
 * IllegalStateException if any key is missing or null, so the object cannot be built without
 * requestId, carGroupDetailed and searchCriteria.
 */
package com.solvofen.lumiapp.home.details

import androidx.lifecycle.SavedStateHandle
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria

class CarDetailsArgs(
    savedStateHandle: SavedStateHandle,
) {
    // Get args from savedStateHandle
    val requestId: String = checkNotNull(savedStateHandle.get<String>("requestId"))
    val carGroupDetailed: CarGroupDetailed = checkNotNull(savedStateHandle.get<CarGroupDetailed>("carGroupDetailed")
)
    val searchCriteria: SearchCriteria = checkNotNull(savedStateHandle.get<SearchCriteria>("searchCriteria"))
}
