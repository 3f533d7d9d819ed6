/*
 * Describes one navigation step from the branches screen to the branch search screen. It carries
 * the city id chosen on the other side of the trip and a flag for whether the pick-up location is
 * being chosen. getArguments copies both into a Bundle keyed by field name. equals and hashCode
 * compare only those two values, so equal values mean equal directions.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.solvofen.lumiapp.R;

import org.jetbrains.annotations.NotNull;

public final class ActionToBranchSearchFragment implements NavDirections {
  public final int otherSelectedCityId;

  public final boolean isPickUpSelection;

  public ActionToBranchSearchFragment(int otherSelectedCityId, boolean isPickUpSelection) {
    this.otherSelectedCityId = otherSelectedCityId;
    this.isPickUpSelection = isPickUpSelection;
  }

  // Navigation action id
  @Override
  public int getActionId() {
    return R.id.action_branchesFragment_to_branchSearchFragment;
  }

  // Navigation arguments
  @Override
  @NotNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The int and boolean go in under these exact names, and the destination must read them with
    // matching keys and types.
    __result.putInt("otherSelectedCityId", this.otherSelectedCityId);
    __result.putBoolean("isPickUpSelection", this.isPickUpSelection);
    return __result;
  }

  @Override
  @NotNull
  public final String toString() {
    // For city 4 and pick-up selection this yields
    // "ActionBranchesFragmentToBranchSearchFragment(otherSelectedCityId=4,
    // isPickUpSelection=true)".
    return new StringBuilder("ActionBranchesFragmentToBranchSearchFragment(")
            .append("otherSelectedCityId=")
            .append(otherSelectedCityId)
            .append(", ")
            .append("isPickUpSelection=")
            .append(isPickUpSelection)
            .append(")")
            .toString();
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + otherSelectedCityId;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false. With city 4 and
    // true the result is 31*(31*0+4)+1231 = 1355.
    result = 31 * result + (isPickUpSelection ? 1231 : 1237);
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // A null argument fails this instanceof test, so equals(null) is false.
    if (!(object instanceof ActionToBranchSearchFragment)) {
      return false;
    }
    ActionToBranchSearchFragment other = (ActionToBranchSearchFragment) object;
    if (otherSelectedCityId != other.otherSelectedCityId) {
      return false;
    }
    // Both fields must match for equality, which keeps equals consistent with hashCode, since that
    // also mixes in exactly these two values.
    if (isPickUpSelection != other.isPickUpSelection) {
      return false;
    }
    return true;
  }
}
