/*
 * Sealed set of single-field edits, each carrying the new text that updateDocumentField applies.
 */
package com.solvofen.lumiapp.domain.usecase

sealed class DocumentField {
    data class DocNumber(val value: String) : DocumentField()
    data class DocVersion(val value: String) : DocumentField()
    data class DocExpiry(val value: String) : DocumentField()
}
