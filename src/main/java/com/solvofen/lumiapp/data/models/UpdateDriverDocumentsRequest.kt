/*
 * Gson-serialized request body that pairs driver properties with a document list, a pickup time
 * held as a Long and an optional ID type.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class UpdateDriverDocumentsRequest(
    @field:SerializedName("driver") val driverProperties: DriverProperties,
    @field:SerializedName("documents") val documents: List<Document>,
    @field:SerializedName("pickupDateTime") val pickupDateTime: Long,
    @field:SerializedName("idType") val idType: String?
)
