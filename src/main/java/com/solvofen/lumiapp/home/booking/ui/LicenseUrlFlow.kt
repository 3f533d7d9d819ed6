/*
 * Maps each driver result to the URL of the driver's first LICENSE document, or null when there is
 * none.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Driver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenseUrlFlow(
    private val source: Flow<UiResult<Driver>>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        source
            .collect {result ->
                collector.emit(
                    result.dataOrNull()?.documents?.find { doc ->
                        doc.type == DocumentType.LICENSE}?.url
                )

            }
}
