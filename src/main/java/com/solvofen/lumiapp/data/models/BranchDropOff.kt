/*
 * Holds the drop-off charge for a pickup/drop-off branch pair.
 */
package com.solvofen.lumiapp.data.models

data class BranchDropOff(
	val pickupBranchId: Int,
	val dropOffBranchId: Int,
	val dropOff: DropOffCharge
)
