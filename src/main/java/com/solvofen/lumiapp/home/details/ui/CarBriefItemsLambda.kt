/*
 * Turns a per-feature content-type function into an index-based one by looking each feature up in
 * the list.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarFeature

internal class CarBriefItemsLambda(
    private val contentType: (CarFeature) -> Any?,
    private val items: List<CarFeature>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
