/*
 * Generic Gson-mapped list response with only the shared data and total fields.
 */
package com.solvofen.lumiapp.data.models.list

import com.google.gson.annotations.SerializedName

class ListResponse<T>(
    @SerializedName("data")
    override val data: List<T>,
    @SerializedName("total")
    override val total: Int
) : AbstractListResponse<T>()
