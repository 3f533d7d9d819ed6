/*
 * Captures every argument of one BranchesScreen call, including the filter visibility, the branch
 * and city results, the selected branch and the callbacks. This lets Compose repeat the call with
 * exactly those values. invoke passes them unchanged to BranchesScreenKt.BranchesScreen along with
 * the composer it receives. The fields never change after construction, so each repeated call sees
 * the same objects as the first one.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchesScreen on recomposition. */
public final class BranchesScreenComposable implements Function2<Composer, Integer, Unit> {
	public final boolean isFilterVisible;
	public final UiResult branchesResult;
	public final UiResult citiesResult;
	/**
	 * This is a boxed Integer, unlike the other ids in this package, so it may hold null. It is
	 * passed on as it is, without unboxing.
	 */
	public final Integer selectedBranchId;
	public final boolean isPickUpSelection;
	public final long containerColor;
	public final Function0 onBack;
	public final Function0 onRetry;
	public final Function1 onBranchSelected;
	public final Function1 onSearch;
	public final int changedFlags;

	public BranchesScreenComposable(
		boolean isFilterVisible,
		UiResult branchesResult,
		UiResult citiesResult,
		Integer selectedBranchId,
		boolean isPickUpSelection,
		long containerColor,
		Function0 onBack,
		Function0 onRetry,
		Function1 onBranchSelected,
		Function1 onSearch,
		int changedFlags
	) {
		this.isFilterVisible = isFilterVisible;
		this.branchesResult = branchesResult;
		this.citiesResult = citiesResult;
		this.selectedBranchId = selectedBranchId;
		this.isPickUpSelection = isPickUpSelection;
		this.containerColor = containerColor;
		this.onBack = onBack;
		this.onRetry = onRetry;
		this.onBranchSelected = onBranchSelected;
		this.onSearch = onSearch;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// Setting bit 1 before updateChangedFlags makes the repeated call execute rather than
		// skip, even when no argument has changed.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// The arguments must follow BranchesScreen's parameter order exactly. onBack and onRetry
		// are both Function0, and onBranchSelected and onSearch are both Function1, so swapping
		// either pair still compiles but wires each callback to the wrong action.
		BranchesScreenKt.BranchesScreen(isFilterVisible, branchesResult, citiesResult, selectedBranchId, isPickUpSelection, containerColor, onBack, onRetry, onBranchSelected, onSearch, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
