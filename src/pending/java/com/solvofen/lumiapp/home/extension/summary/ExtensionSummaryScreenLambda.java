/*
 * Compose content lambda that renders ExtensionSummaryScreen with the view model taken from the
 * fragment's viewModelLazy delegate.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.Composer;

import delegates.LazyDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtensionSummaryScreenLambda implements Function2 {
    public final ExtensionSummaryFragment fragment;

    public ExtensionSummaryScreenLambda(ExtensionSummaryFragment extensionSummaryFragment) {
        this.fragment = extensionSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The screen is skipped only when (flags & 3) == 2 and composer.r() holds; then
        // composer.v() runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            // getValue() on the LazyDelegate yields the view model, which the cast requires to be
            // an ExtensionSummaryViewModel; 0 is passed as changed flags.
            ExtensionSummaryScreenKt.ExtensionSummaryScreen((ExtensionSummaryViewModel) ((LazyDelegate) this.fragment.viewModelLazy).getValue(), composer, 0);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
