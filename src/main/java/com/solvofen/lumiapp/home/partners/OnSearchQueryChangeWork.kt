/*
 * Runs one search after a pause. It fetches promos for the trimmed query and publishes them as a
 * success result on the view model. It then logs an analytics event chosen by whether the list
 * came back empty.
 */
package com.solvofen.lumiapp.home.partners

import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.delay

class OnSearchQueryChangeWork(
    private val text: String, private val viewModel: PartnersViewModel
) {
    suspend operator fun invoke() {
        // Debounce typing before searching
        delay(700)
        // The fetch uses the trimmed text, but both events log the raw text, so " spa " is logged
        // with its spaces.
        val data = viewModel.partnersRepository.fetchPromos(text.trim())
        viewModel.resultState.value = UiResult.Success(data)
        viewModel.analytics.sendEvent(
            when (data.isEmpty()) {
                true -> Event(
                    name = "zero_search_result",
                    params = hashMapOf<String, Any>("screen_name" to "offer", "search_input" to text)
                )

                false -> Event(
                    name = "partner_search",
                    params = hashMapOf<String, Any>("screen_name" to "offer", "search_input" to text)
                )
            }
        )
    }
}
