/*
 * Stores the arguments of one BranchSelection call so Compose can run it again: the colour,
 * selected branch id, city-and-branch state, the pick-up and car-delivery flags, a modifier and a
 * select callback. invoke forwards them unchanged and in order to BranchesScreenKt.BranchSelection
 * with the composer it is handed.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchSelection on recomposition. */
public final class BranchSelectionComposable implements Function2<Composer, Integer, Unit> {
	public final long containerColor;
	/**
	 * A primitive int here, so it cannot be null, unlike the boxed selected id held for
	 * BranchesScreen.
	 */
	public final int selectedBranchId;
	public final ExpandableCityBranches state;
	public final boolean isPickUpSelection;
	public final boolean isCarDelivery;
	public final androidx.compose.ui.i_2 modifier;
	public final Function1 onSelect;
	public final int changedFlags;

	public BranchSelectionComposable(
		long containerColor,
		int selectedBranchId,
		ExpandableCityBranches state,
		boolean isPickUpSelection,
		boolean isCarDelivery,
		androidx.compose.ui.i_2 modifier,
		Function1 onSelect,
		int changedFlags
	) {
		this.containerColor = containerColor;
		this.selectedBranchId = selectedBranchId;
		this.state = state;
		this.isPickUpSelection = isPickUpSelection;
		this.isCarDelivery = isCarDelivery;
		this.modifier = modifier;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// OR-ing 1 sets the lowest flag bit, so updateChangedFlags yields flags that make
		// BranchSelection run on this repeat.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// isPickUpSelection and isCarDelivery are adjacent booleans, so swapping them would
		// compile silently. The order has to follow BranchSelection's signature.
		BranchesScreenKt.BranchSelection(containerColor, selectedBranchId, state, isPickUpSelection, isCarDelivery, modifier, onSelect, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
