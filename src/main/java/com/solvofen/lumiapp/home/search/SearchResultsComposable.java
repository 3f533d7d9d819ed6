/*
 * Captures the arguments of one SearchContent call: the title, query text, result, branch list,
 * loading and refreshing flags, colour and three callbacks. This lets Compose call it again.
 * invoke forwards them in order to SearchScreenKt.SearchContent with the composer it is given, and
 * adjusts the stored changed flags first.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.common.ui.UiResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs SearchContent on recomposition. */
public final class SearchResultsComposable implements Function2<Composer, Integer, Unit> {
	public final String title;
	public final String query;
	public final UiResult result;
	/**
	 * A raw List, so its element type is not checked here. Whatever it holds reaches SearchContent
	 * unchanged.
	 */
	public final List branches;
	public final boolean isLoading;
	public final boolean isRefreshing;
	public final long containerColor;
	public final Function1 onBranchSelected;
	public final Function0 onBack;
	public final Function1 onQueryChange;
	public final int changedFlags;

	public SearchResultsComposable(
		String title,
		String query,
		UiResult result,
		List branches,
		boolean isLoading,
		boolean isRefreshing,
		long containerColor,
		Function1 onBranchSelected,
		Function0 onBack,
		Function1 onQueryChange,
		int changedFlags
	) {
		this.title = title;
		this.query = query;
		this.result = result;
		this.branches = branches;
		this.isLoading = isLoading;
		this.isRefreshing = isRefreshing;
		this.containerColor = containerColor;
		this.onBranchSelected = onBranchSelected;
		this.onBack = onBack;
		this.onQueryChange = onQueryChange;
		this.changedFlags = changedFlags;
	}

	@Override
	public Unit invoke(Composer composer, Integer integer) {
		integer.intValue();

		// The lowest bit is OR-ed into the stored flags so that SearchContent runs its body on
		// this repeat instead of skipping it.
		final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// onBranchSelected and onQueryChange are both raw Function1 and sit on either side of
		// onBack. Keeping this order is what stops a selection from being routed into the query
		// handler.
		SearchScreenKt.SearchContent(title, query, result, branches, isLoading, isRefreshing, containerColor, onBranchSelected, onBack, onQueryChange, composer, updateChangedFlags);
		return Unit.INSTANCE;
	}
}
