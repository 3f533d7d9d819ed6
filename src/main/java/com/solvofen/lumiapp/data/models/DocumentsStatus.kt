/*
 * Document completeness states, matched by Gson to these exact upper-case strings.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

enum class DocumentsStatus {
    @SerializedName("INCOMPLETE") INCOMPLETE,
    @SerializedName("COMPLETED") COMPLETED,
}
