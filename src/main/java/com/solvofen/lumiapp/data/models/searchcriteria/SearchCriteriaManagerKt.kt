/*
 * Lets callers serving either side read the current pickup or drop-off branch or date with one
 * flag. JvmName fixes the Java class name.
 */
@file:JvmName("SearchCriteriaManagerKt")

package com.solvofen.lumiapp.data.models.searchcriteria

import com.solvofen.lumiapp.data.models.Branch
import java.util.Date

fun SearchCriteriaManager.getSelectedBranch(isPickup: Boolean): Branch? {
    return if(isPickup) searchCriteria.pickupBranch  else searchCriteria.dropOffBranch
}

fun SearchCriteriaManager.getSelectedDate(isPickup: Boolean): Date {
    return if(isPickup) searchCriteria.pickupDate else searchCriteria.dropOffDate
}
