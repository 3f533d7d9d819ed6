/*
 * Stores the arguments of one BranchFilter call: the container colour, the city-and-branch state,
 * four boolean flags and the select and dismiss callbacks. This lets Compose run it again. invoke
 * passes them back in declaration order to BranchesScreenKt.BranchFilter with the composer it
 * receives. The state object is held by reference, so changes made to it elsewhere show up when
 * the call is repeated.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchFilter on recomposition. */
public final class BranchFilterComposable implements Function2<Composer, Integer, Unit> {
	public final long containerColor;
	public final ExpandableCityBranches state;
	public final boolean isEnabled;
	public final boolean showBranchList;
	public final boolean showCityList;
	public final boolean isLoading;
	public final Function1 onSelect;
	public final Function1 onDismiss;
	public final int changedFlags;

	public BranchFilterComposable(
		long containerColor,
		ExpandableCityBranches state,
		boolean isEnabled,
		boolean showBranchList,
		boolean showCityList,
		boolean isLoading,
		Function1 onSelect,
		Function1 onDismiss,
		int changedFlags
	) {
		this.containerColor = containerColor;
		this.state = state;
		this.isEnabled = isEnabled;
		this.showBranchList = showBranchList;
		this.showCityList = showCityList;
		this.isLoading = isLoading;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// OR-ing 1 into changedFlags before updateChangedFlags forces the repeated BranchFilter
		// call to run rather than skip.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// isEnabled, showBranchList, showCityList and isLoading are four adjacent booleans, and
		// onSelect and onDismiss are both Function1. The compiler cannot catch a reordering of
		// either group, so this order must follow BranchFilter's parameters.
		BranchesScreenKt.BranchFilter(containerColor, state, isEnabled, showBranchList, showCityList, isLoading, onSelect, onDismiss, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
