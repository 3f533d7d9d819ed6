/*
 * Stores the arguments of one BranchesSection call: the city-and-branch state, the pick-up and
 * car-delivery flags, the container colour and a select callback. invoke replays them to
 * BranchesScreenKt.BranchesSection with the composer it receives. The fields never change after
 * construction, so each repeat sees the original values.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchesSection on recomposition. */
public final class BranchesSectionComposable implements Function2<Composer, Integer, Unit> {
	public final ExpandableCityBranches state;
	public final boolean isPickUpSelection;
	public final boolean isCarDelivery;
	public final long containerColor;
	public final Function1 onSelect;
	public final int changedFlags;

	public BranchesSectionComposable(
		ExpandableCityBranches state,
		boolean isPickUpSelection,
		boolean isCarDelivery,
		long containerColor,
		Function1 onSelect,
		int changedFlags
	) {
		this.state = state;
		this.isPickUpSelection = isPickUpSelection;
		this.isCarDelivery = isCarDelivery;
		this.containerColor = containerColor;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// Bit 1 is OR-ed in before updateChangedFlags so that the repeated BranchesSection call
		// runs its body.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// isPickUpSelection and isCarDelivery must stay in this order, because both are booleans
		// and a swap would compile silently.
		BranchesScreenKt.BranchesSection(state, isPickUpSelection, isCarDelivery, containerColor, onSelect, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
