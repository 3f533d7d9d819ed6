/*
 * Stores one branch, its selected flag and a click callback so that Compose can repeat a BranchRow
 * call. invoke passes them to BranchesScreenKt.BranchRow with the composer it is given.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.data.models.Branch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchRow on recomposition. */
public final class BranchRowComposable implements Function2<Composer, Integer, Unit> {
	public final Branch branch;
	public final boolean isSelected;
	public final Function1 onBranchClick;
	public final int changedFlags;

	public BranchRowComposable(
		Branch branch,
		boolean isSelected,
		Function1 onBranchClick,
		int changedFlags
	) {
		this.branch = branch;
		this.isSelected = isSelected;
		this.onBranchClick = onBranchClick;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// The lowest flag bit is set before updateChangedFlags so that the repeated BranchRow call
		// executes instead of being skipped.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		BranchesScreenKt.BranchRow(branch, isSelected, onBranchClick, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
