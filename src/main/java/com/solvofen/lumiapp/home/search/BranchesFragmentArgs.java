/*
 * Holds the three arguments the branches screen needs: the id of the branch chosen on the other
 * side, whether this pass selects pick-up, and whether car delivery applies. fromBundle is the way
 * in: it checks and reads each key from the incoming Bundle, then builds the immutable instance.
 * equals, hashCode and toString all work on the same three values, so two instances built from
 * equal bundles compare equal.
 */
package com.solvofen.lumiapp.home.search;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class BranchesFragmentArgs implements NavArgs {
  public final int otherSelectedBranchId;

  public final boolean isPickUpSelection;

  public final boolean isCarDelivery;

  public BranchesFragmentArgs(int otherSelectedBranchId,
      boolean isPickUpSelection,
      boolean isCarDelivery) {
    this.otherSelectedBranchId = otherSelectedBranchId;
    this.isPickUpSelection = isPickUpSelection;
    this.isCarDelivery = isCarDelivery;
  }

  @NotNull
  public static final BranchesFragmentArgs fromBundle(@NotNull Bundle bundle) {
    // The class loader is set before any read, so values are unpacked using the loader that loaded
    // this class.
    bundle.setClassLoader(BranchesFragmentArgs.class.getClassLoader());
    int otherSelectedBranchId;
    // containsKey is checked first because getInt returns 0 for an absent key, and that cannot be
    // told apart from a real id of 0. An absent key instead throws at once.
    if (bundle.containsKey("otherSelectedBranchId")) {
      otherSelectedBranchId = bundle.getInt("otherSelectedBranchId");
    } else {
      throw new IllegalArgumentException("Required argument \"otherSelectedBranchId\" is missing and does not have an android:defaultValue");
    }
    boolean isPickUpSelection;
    // The keys are checked in declaration order, so when several are missing the exception names
    // only the first one.
    if (bundle.containsKey("isPickUpSelection")) {
      isPickUpSelection = bundle.getBoolean("isPickUpSelection");
    } else {
      throw new IllegalArgumentException("Required argument \"isPickUpSelection\" is missing and does not have an android:defaultValue");
    }
    boolean isCarDelivery;
    // A stored false and a missing key would both read as false through getBoolean, so the
    // presence check is what makes this argument required.
    if (bundle.containsKey("isCarDelivery")) {
      isCarDelivery = bundle.getBoolean("isCarDelivery");
    } else {
      throw new IllegalArgumentException("Required argument \"isCarDelivery\" is missing and does not have an android:defaultValue");
    }
    return new BranchesFragmentArgs(otherSelectedBranchId, isPickUpSelection, isCarDelivery);
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + otherSelectedBranchId;
    result = 31 * result + (isPickUpSelection ? 1231 : 1237);
    // Worked example: id 7, pick-up true and delivery false give (31*7+1231)*31+1237 =
    // 1448*31+1237 = 46125.
    result = 31 * result + (isCarDelivery ? 1231 : 1237);
    return result;
  }

  @Override
  @NotNull
  public final String toString() {
    return new StringBuilder("BranchesFragmentArgs(")
            .append("otherSelectedBranchId=")
            .append(otherSelectedBranchId)
            .append(", ")
            .append("isPickUpSelection=")
            .append(isPickUpSelection)
            .append(", ")
            .append("isCarDelivery=")
            .append(isCarDelivery)
            .append(")")
            .toString();
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // A null argument fails instanceof, so equals(null) returns false.
    if (!(object instanceof BranchesFragmentArgs)) {
      return false;
    }
    BranchesFragmentArgs other = (BranchesFragmentArgs) object;
    if (otherSelectedBranchId != other.otherSelectedBranchId) {
      return false;
    }
    if (isPickUpSelection != other.isPickUpSelection) {
      return false;
    }
    if (isCarDelivery != other.isCarDelivery) {
      return false;
    }
    return true;
  }
}
