/*
 * Builds the car group search request from a SearchCriteria, sending branch ids and dates
 * converted to seconds.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.common.exts.toZoneTime
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import java.util.concurrent.TimeUnit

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

fun SearchCriteria.toCarGroupsRequest(): CarGroupsRequest {
    return with(this) {
        // When the drop-off is not at a different location, the pickup branch supplies both the
        // drop-off id and the drop-off time zone.
        val dropOffFinalBranch = if (this.dropOfToDifferentLocation) dropOffBranch else pickupBranch
        CarGroupsRequest(
            pickupBranch?.id,
            TimeUnit.MILLISECONDS.toSeconds(pickupBranch?.timeZone.toZoneTime(pickupDate)),
            dropOffFinalBranch?.id,
            TimeUnit.MILLISECONDS.toSeconds(dropOffFinalBranch?.timeZone.toZoneTime(dropOffDate)),
            listOf("VIRTUAL_GROUPS")
        )
    }
}
