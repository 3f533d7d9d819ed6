package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Driver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps each [UiResult] of the upstream flow holding a [Driver]
 * to the URL of the driver's first non-license document with a non-blank URL,
 * or `null` when there is none.
 */
class PassportUrlMappingFlow(
    private val upstream: Flow<UiResult<Driver>>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // The first qualifying document in list order wins; any type other than LICENSE counts, as
        // long as its URL is non-blank.
        upstream.collect { value ->
            val passport = value.dataOrNull()?.documents
                ?.firstOrNull { it.type != DocumentType.LICENSE && !it.url.isNullOrBlank() }
            collector.emit(passport?.url)
        }
    }
}
