/*
 * Reads the pickup and drop-off branch ids from a SavedStateHandle, and construction throws
 * IllegalStateException if either key is missing or null.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import androidx.lifecycle.SavedStateHandle

class DropOffArgs(savedStateHandle: SavedStateHandle) {

    val pickupBranchId: Int = checkNotNull(savedStateHandle["pickupBranchId"])

    val dropOffBranchId: Int = checkNotNull(savedStateHandle["dropOffBranchId"])
}
