/*
 * Stores the arguments of one BranchCard call so that Compose can run it again. invoke hands the
 * stored branch, selection flag, container colour and click callback back to
 * BranchesScreenKt.BranchCard, together with the composer it is given.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.data.models.Branch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchCard on recomposition. */
public final class BranchCardComposable implements Function2<Composer, Integer, Unit> {
	public final Branch branch;
	public final boolean isSelected;
	public final long containerColor;
	public final Function1 onClick;
	public final int changedFlags;

	public BranchCardComposable(
		Branch branch,
		boolean isSelected,
		long containerColor,
		Function1 onClick,
		int changedFlags
	) {
		this.branch = branch;
		this.isSelected = isSelected;
		this.containerColor = containerColor;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// OR-ing in 1 sets the lowest changed-flag bit before updateChangedFlags adjusts the
		// stored flags, so the repeated call runs its body instead of skipping it.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		BranchesScreenKt.BranchCard(branch, isSelected, containerColor, onClick, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
