/*
 * Describes one navigation step from the branches screen to the drop-off charges sheet, carrying a
 * pickup branch id and a drop-off branch id as int arguments. Both ids are fixed at construction.
 * getActionId names the navigation action resource, and getArguments packs both ids into a Bundle
 * under keys the destination reads back by the same names. equals and hashCode make two instances
 * with equal ids count as the same direction.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.solvofen.lumiapp.R;

import org.jetbrains.annotations.NotNull;

public final class ActionToBranchDropOffChargesSheet implements NavDirections {
  public final int pickupBranchId;

  public final int dropOffBranchId;

  public ActionToBranchDropOffChargesSheet(int pickupBranchId, int dropOffBranchId) {
    this.pickupBranchId = pickupBranchId;
    this.dropOffBranchId = dropOffBranchId;
  }

  // Navigation action id
  @Override
  public int getActionId() {
    return R.id.action_branchesFragment_to_branchDropOffChargesSheet;
  }

  // Navigation arguments
  @Override
  @NotNull
  public Bundle getArguments() {
    // A new Bundle is built on every call, so a caller that edits the returned Bundle does not
    // change this object's fields.
    Bundle __result = new Bundle();
    // These key strings must match the argument names the destination reads; renaming one here
    // without the other leaves that argument unset on arrival.
    __result.putInt("pickupBranchId", this.pickupBranchId);
    __result.putInt("dropOffBranchId", this.dropOffBranchId);
    return __result;
  }

  @Override
  @NotNull
  public final String toString() {
    // For ids 3 and 5 this yields
    // "ActionBranchesFragmentToBranchDropOffChargesSheet(pickupBranchId=3, dropOffBranchId=5)".
    return new StringBuilder("ActionBranchesFragmentToBranchDropOffChargesSheet(")
            .append("pickupBranchId=")
            .append(pickupBranchId)
            .append(", ")
            .append("dropOffBranchId=")
            .append(dropOffBranchId)
            .append(")")
            .toString();
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Worked example: pickup 3 and drop-off 5 give 31*(31*0+3)+5 = 98; int arithmetic wraps
    // silently on overflow.
    result = 31 * result + pickupBranchId;
    result = 31 * result + dropOffBranchId;
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate null check.
    if (!(object instanceof ActionToBranchDropOffChargesSheet)) {
      return false;
    }
    ActionToBranchDropOffChargesSheet other = (ActionToBranchDropOffChargesSheet) object;
    if (pickupBranchId != other.pickupBranchId) {
      return false;
    }
    if (dropOffBranchId != other.dropOffBranchId) {
      return false;
    }
    return true;
  }
}
