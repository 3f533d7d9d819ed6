package com.solvofen.lumiapp.data.models

import json.JsonFieldName

/**
 * Each constant states its JSON name explicitly through JsonFieldName.
 */
enum class DocumentsStatus {
    @JsonFieldName("INCOMPLETE") INCOMPLETE,
    @JsonFieldName("COMPLETED") COMPLETED,
}
