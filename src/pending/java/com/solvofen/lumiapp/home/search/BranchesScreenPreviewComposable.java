/*
 * Lets Compose repeat the BranchesScreenPreview call, which takes no arguments besides the
 * composer and the changed flags.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs BranchesScreenPreview on recomposition. */
public final class BranchesScreenPreviewComposable implements Function2<Composer, Integer, Unit> {
	public final int changedFlags;

	public BranchesScreenPreviewComposable(int changedFlags) {
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();
		// The stored flags get their lowest bit set and pass through updateChangedFlags, so the
		// preview body runs rather than skipping.
		BranchesScreenKt.BranchesScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
