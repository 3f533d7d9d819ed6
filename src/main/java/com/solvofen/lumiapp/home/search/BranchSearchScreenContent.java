/*
 * Composable body for the branch search screen. It turns five view-model streams into Compose
 * State, reads their current values plus two plain view-model getters, remembers three callbacks
 * tied to fragment, and passes everything to SearchScreenKt.SearchContent. An emission on any
 * collected stream recomposes this body with fresh values, while the callbacks are rebuilt only
 * when the fragment instance changes.
 */
package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

import com.solvofen.lumiapp.common.ui.UiResult;

import app.lambdas2.NavActionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.notifier.LogMessageSupplier;

public final class BranchSearchScreenContent implements Function2 {
    public final BranchSearchFragment fragment;

    public BranchSearchScreenContent(BranchSearchFragment branchSearchFragment) {
        this.fragment = branchSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The collectAsState calls must run in the same order on every composition that is not
            // skipped, because Compose ties each remembered subscription to its call position.
            State loadingState = SnapshotStateKt.collectAsState(fragment.getViewModel().isLoading(), null, composer, 0, 1);
            State resultsState = SnapshotStateKt.collectAsState(fragment.getViewModel().getBranchesState(), null, composer, 0, 1);
            State queryState = SnapshotStateKt.collectAsState(fragment.getViewModel().getSearchQuery(), null, composer, 0, 1);
            State cityState = SnapshotStateKt.collectAsState(fragment.getViewModel().getLastSearchQuery(), null, composer, 0, 1);
            State recentState = SnapshotStateKt.collectAsState(fragment.getViewModel().getRecentSearches(), null, composer, 0, 1);
            // Read with a plain call instead of collectAsState; its result fills the
            // isPickUpSelection argument of SearchContent.
            boolean isPickUpSelection = fragment.getViewModel().isCarDeliveryEnabled();
            String query = (String) queryState.getValue();
            String city = (String) cityState.getValue();
            UiResult results = (UiResult) resultsState.getValue();
            List recentSearches = (List) recentState.getValue();
            // Unboxed to boolean, so a null loading value throws NullPointerException here.
            boolean isLoading = (Boolean) loadingState.getValue();
            // Also a plain getter, passed as the delay argument of SearchContent.
            long delayMillis = fragment.getViewModel().getCacheTimeout();
            composer.startReplaceGroup(1075384131);
            boolean changed = composer.changedInstance(fragment);
            Object listenerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Built only on first composition or when changedInstance reports a different
            // fragment, so SearchContent otherwise keeps receiving the same listener object.
            if (changed || listenerValue == empty) {
                listenerValue = new SearchTextListener(fragment);
                composer.updateRememberedValue(listenerValue);
            }
            Function1 listener = (Function1) listenerValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1075388149);
            boolean changed2 = composer.changedInstance(fragment);
            Object actionValue = composer.rememberedValue();
            if (changed2 || actionValue == empty) {
                // Same remember pattern with its own group key; the object must implement
                // Function0 or the cast below fails.
                actionValue = new LogMessageSupplier(fragment, 21);
                composer.updateRememberedValue(actionValue);
            }
            Function0 action = (Function0) actionValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1075390915);
            boolean changed3 = composer.changedInstance(fragment);
            Object handlerValue = composer.rememberedValue();
            if (changed3 || handlerValue == empty) {
                handlerValue = new NavActionHandler(fragment, 14);
                composer.updateRememberedValue(handlerValue);
            }
            Function1 handler = (Function1) handlerValue;
            composer.endReplaceGroup();
            // Argument order matters: listener and handler are both Function1, so swapping them
            // still compiles but sends each event to the other callback.
            SearchScreenKt.SearchContent(query, city, results, recentSearches, isLoading, isPickUpSelection, delayMillis, listener, action, handler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
