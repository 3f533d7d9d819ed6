/*
 * Holds upload screen state: Idle with no data, or UploadDocument carrying a list response of
 * documents.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Document
import com.solvofen.lumiapp.data.models.list.ListResponse

sealed class UploadState : UiEvent {
    object Idle : UploadState()
    data class UploadDocument(val documents: ListResponse<Document>) : UploadState()
}
