package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Only idType may be null; driver, documents and pickupDateTime are always required.
 */
data class UpdateDriverDocumentsRequest(
    @field:c_2("driver") val driverProperties: DriverProperties,
    @field:c_2("documents") val documents: List<Document>,
    @field:c_2("pickupDateTime") val pickupDateTime: Long,
    @field:c_2("idType") val idType: String?
)
