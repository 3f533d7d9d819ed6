/*
 * Binds each booking document tab to its position, the DocumentType it stands for, and string
 * resource IDs for its title, subtitle and input hints.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.R

// ─────────────────────────────────────────────────────────────────────────────
// Enum: defines the three tabs and their static content
// ─────────────────────────────────────────────────────────────────────────────

enum class DocumentTypeTabUi(
    val index: Int,
    val serverValue: DocumentType,
    val title: Int,
    val subTitle: Int,
    val mainFieldHint: Int,
    val versionFieldHint: Int,
) {
    /**
     * index runs 0 to 2 in declaration order, so it equals ordinal here.
     */
    NationalId(
        index = 0,
        serverValue = DocumentType.ID,
        title = R.string.nationality_id,
        subTitle = R.string.num_of_national_id_required,
        mainFieldHint = R.string.national_id_number,
        versionFieldHint = R.string.capture_or_enter_version
    ),
    Iqama(
        index = 1,
        serverValue = DocumentType.IQAMA,
        title = R.string.iqama_hint,
        subTitle = R.string.num_of_iqama_required,
        mainFieldHint = R.string.iqama_number,
        versionFieldHint = R.string.capture_or_enter_iqama_version
    ),
    /**
     * Passport reuses the generic version hint shared with NationalId, while Iqama has its own;
     * LICENSE maps to no tab.
     */
    Passport(
        index = 2,
        serverValue = DocumentType.PASSPORT,
        title = R.string.passport_num,
        subTitle = R.string.num_of_passport_required,
        mainFieldHint = R.string.passport_number,
        versionFieldHint = R.string.capture_or_enter_version,
    ),
}
