package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

/**
 * Branch ids may be null. Dates are Long and carGroupTypes is required.
 */
class CarGroupsRequest(
    @SerializedName("pickupBranchId")
    val pickupBranchId: Int?,
    @SerializedName("pickupDate")
    val pickupDate: Long,
    @SerializedName("dropOffBranchId")
    val dropOffBranchId: Int?,
    @SerializedName("dropOffDate")
    val dropOffDate: Long,
    @SerializedName("carGroupTypes")
    val carGroupTypes: List<String>,
)
