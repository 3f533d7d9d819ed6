package com.solvofen.lumiapp.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.F0_2;

import com.solvofen.lumiapp.common.ui.UiResult;

import app.lambdas2.NavActionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.notifier.LogMessageSupplier;

/**
 * Reads the view-model state of one fragment and passes the values, plus three callbacks bound to
 * that fragment, to SearchContent.
 */
public final class BranchSearchScreenContent implements Function2 {
    public final BranchSearchFragment fragment;

    public BranchSearchScreenContent(BranchSearchFragment branchSearchFragment) {
        this.fragment = branchSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.r()) {
            BranchSearchFragment fragment = this.fragment;
            F0_2 loadingState = androidx.compose.runtime.a_2.c(fragment.getViewModel().isLoading, composer);
            F0_2 resultsState = androidx.compose.runtime.a_2.c(fragment.getViewModel().branchResults, composer);
            F0_2 queryState = androidx.compose.runtime.a_2.c(fragment.getViewModel().searchQuery, composer);
            F0_2 cityState = androidx.compose.runtime.a_2.c(fragment.getViewModel().selectedCity, composer);
            F0_2 recentState = androidx.compose.runtime.a_2.c(fragment.getViewModel().recentSearches, composer);
            // isPickUpSelection and delayMillis are plain fields read each time this block runs,
            // not observed. A later change appears only when the block runs again.
            boolean isPickUpSelection = fragment.getViewModel().isPickUpSelection;
            String query = (String) queryState.getValue();
            String city = (String) cityState.getValue();
            UiResult results = (UiResult) resultsState.getValue();
            List recentSearches = (List) recentState.getValue();
            // Unboxes the value, so a null isLoading would throw NullPointerException here.
            boolean isLoading = (Boolean) loadingState.getValue();
            long delayMillis = fragment.getViewModel().delayMillis;
            composer.I(1075384131);
            // Each callback is rebuilt only when the changed check on fragment is true or the
            // stored value is the empty marker. Otherwise the cached instance is reused, which
            // keeps its identity stable.
            boolean changed = composer.k(fragment);
            Object listenerValue = composer.f();
            Object empty = Composer.Companion.a;
            if (changed || listenerValue == empty) {
                listenerValue = new SearchTextListener(fragment);
                composer.C(listenerValue);
            }
            Function1 listener = (Function1) listenerValue;
            composer.B();
            composer.I(1075388149);
            boolean changed2 = composer.k(fragment);
            Object actionValue = composer.f();
            if (changed2 || actionValue == empty) {
                actionValue = new LogMessageSupplier(fragment, 21);
                composer.C(actionValue);
            }
            Function0 action = (Function0) actionValue;
            composer.B();
            composer.I(1075390915);
            boolean changed3 = composer.k(fragment);
            Object handlerValue = composer.f();
            if (changed3 || handlerValue == empty) {
                handlerValue = new NavActionHandler(fragment, 14);
                composer.C(handlerValue);
            }
            Function1 handler = (Function1) handlerValue;
            composer.B();
            // The argument order must follow SearchContent's parameters. query and city are both
            // Strings, so swapping them would compile unnoticed.
            SearchScreenKt.SearchContent(query, city, results, recentSearches, isLoading, isPickUpSelection, delayMillis, listener, action, handler, composer, 0);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
