/*
 * Holds a Context; filterUseCase is only a constructor parameter and is not stored.
 */
package com.solvofen.lumiapp.home.details

import android.content.Context

class FilterContextHolder(
    val context: Context,
    filterUseCase: DetailsMarker,
)
