package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Branch ids may be null. Dates are Long and carGroupTypes is required.
 */
class CarGroupsRequest(
    @c_2("pickupBranchId")
    val pickupBranchId: Int?,
    @c_2("pickupDate")
    val pickupDate: Long,
    @c_2("dropOffBranchId")
    val dropOffBranchId: Int?,
    @c_2("dropOffDate")
    val dropOffDate: Long,
    @c_2("carGroupTypes")
    val carGroupTypes: List<String>,
)
