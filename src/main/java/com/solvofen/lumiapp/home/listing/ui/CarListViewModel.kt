/*
 * Holds the listing's feature list as a state flow, filled at construction with the predefined
 * features so collectors get them immediately.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.data.models.CarFeatureItem
import com.solvofen.lumiapp.data.models.preDefinedFeatures
import kotlinx.coroutines.flow.MutableStateFlow

class CarListViewModel(context: Context) : BaseViewModel<ListingUiState,UiResult2>(context) {

    /**
     * Starts empty and is replaced in init.
     */
    val features = MutableStateFlow<List<CarFeatureItem>>(listOf())

    init {
        features.value = preDefinedFeatures()
    }
}
