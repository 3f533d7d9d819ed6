package com.solvofen.lumiapp.data.models.list

import serialization.JsonFieldName

/**
 * Generic list response carrying only the shared data and total fields.
 */
class ListResponse<T>(
    @JsonFieldName("data")
    override val data: List<T>,
    @JsonFieldName("total")
    override val total: Int
) : AbstractListResponse<T>()
