/*
 * Event name strings for submitting documents info or for skipping the documents step.
 */
package com.solvofen.lumiapp.common.analytics

class DocumentsInfoSubmitted {

    enum class EVENT_NAME(val value: String) {
        DOCUMENTS_INFO_SUBMITTED("documents_info_submitted"),
        SKIP_DOCUMENTS_TAPPED("skip_document_tapped")
    }
}
