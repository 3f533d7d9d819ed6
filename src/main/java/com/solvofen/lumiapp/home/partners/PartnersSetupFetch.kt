/*
 * Fetches a paged promo list through the view model's repository, passing quoteId unchanged even
 * when it is null, and returns its DataResult.
 */
package com.solvofen.lumiapp.home.partners

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.AbstractListResponse

class PartnersSetupFetch(private val viewModel: PartnersViewModel, private val quoteId: String?) {
    suspend operator fun invoke(): DataResult<AbstractListResponse<Promo>> =
        viewModel.partnersRepository.fetchPagedPromos(quoteId)
}
