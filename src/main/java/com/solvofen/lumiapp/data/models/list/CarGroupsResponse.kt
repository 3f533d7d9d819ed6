/*
 * Gson-mapped list of detailed car groups that also carries the response status and a searchId
 * string, beyond the shared data and total.
 */
package com.solvofen.lumiapp.data.models.list

import com.google.gson.annotations.SerializedName

import com.solvofen.lumiapp.data.models.CarGroupDetailed

class CarGroupsResponse(
    @SerializedName("data")
    override val data: List<CarGroupDetailed>,
    @SerializedName("total")
    override val total: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("searchId")
    val searchId: String,

    ) : AbstractListResponse<CarGroupDetailed>()
