package com.solvofen.lumiapp.data.models.list

import serialization.JsonFieldName

import com.solvofen.lumiapp.data.models.CarGroupDetailed

/**
 * Adds status and searchId to the shared list fields; both are non-null strings.
 */
class CarGroupsResponse(
    @JsonFieldName("data")
    override val data: List<CarGroupDetailed>,
    @JsonFieldName("total")
    override val total: Int,
    @JsonFieldName("status")
    val status: String,
    @JsonFieldName("searchId")
    val searchId: String,

    ) : AbstractListResponse<CarGroupDetailed>()
