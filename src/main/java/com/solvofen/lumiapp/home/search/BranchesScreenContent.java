/*
 * Composable body for the branch list screen. It collects four view-model streams as State, reads
 * two more values by plain getter, and remembers two Function0 and two Function1 callbacks tied to
 * fragment. It then passes these together with the data to BranchesScreenKt.BranchesScreen. On
 * recomposition the collection runs again, and the remembered callbacks are reused unless the
 * fragment instance changed.
 */
package com.solvofen.lumiapp.home.search;

import app.lambdas.CaptureFunction;
import app.lambdas.SwitchLambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

import com.solvofen.lumiapp.common.ui.UiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation.DispatchAction;
import core.notifier.LogMessageSupplier;

public final class BranchesScreenContent implements Function2 {
    public final BranchesFragment fragment;

    public BranchesScreenContent(BranchesFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // Skips drawing only when the low two flag bits are 2 and composer.getSkipping() holds. Otherwise
        // the whole screen is rebuilt below.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The four collectAsState calls must keep this order across compositions, because
            // Compose ties each remembered subscription to its call position.
            State loadingState = SnapshotStateKt.collectAsState(fragment.getViewModel().isLoading(), null, composer, 0, 1);
            State branchesState = SnapshotStateKt.collectAsState(fragment.getViewModel().getBranchesState(), null, composer, 0, 1);
            State citiesState = SnapshotStateKt.collectAsState(fragment.getViewModel().getNearbyBranchesState(), null, composer, 0, 1);
            State cityIdState = SnapshotStateKt.collectAsState(fragment.getViewModel().getSelectedCityId(), null, composer, 0, 1);
            // Read by a plain getter each time the body runs, like the delay below; neither value
            // is collected as State.
            boolean isPickUpSelection = fragment.getViewModel().isCarDeliveryEnabled();
            // Unboxed to boolean, so a null loading value throws NullPointerException here.
            boolean isLoading = (Boolean) loadingState.getValue();
            UiResult branchesResult = (UiResult) branchesState.getValue();
            UiResult citiesResult = (UiResult) citiesState.getValue();
            // Kept boxed, so a null city id reaches BranchesScreen as null instead of failing.
            Integer selectedCityId = (Integer) cityIdState.getValue();
            long delayMillis = fragment.getViewModel().getCacheTimeout();
            composer.startReplaceGroup(42047663);
            boolean changed = composer.changedInstance(fragment);
            Object firstValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only on first composition or when changedInstance reports a different
            // fragment; otherwise the remembered instance is reused.
            if (changed || firstValue == empty) {
                firstValue = new LogMessageSupplier(fragment, 22);
                composer.updateRememberedValue(firstValue);
            }
            Function0 firstAction = (Function0) firstValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(42050368);
            boolean changed2 = composer.changedInstance(fragment);
            Object secondValue = composer.rememberedValue();
            if (changed2 || secondValue == empty) {
                // Each callback sits in its own replace group with a distinct key, so the four
                // remembered slots stay separate.
                secondValue = new DispatchAction(fragment, 21);
                composer.updateRememberedValue(secondValue);
            }
            Function0 secondAction = (Function0) secondValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(42057177);
            boolean changed3 = composer.changedInstance(fragment);
            Object firstHandlerValue = composer.rememberedValue();
            if (changed3 || firstHandlerValue == empty) {
                // The cast below requires this object to implement Function1, or a
                // ClassCastException is thrown.
                firstHandlerValue = new SwitchLambda2(fragment, 15);
                composer.updateRememberedValue(firstHandlerValue);
            }
            Function1 firstHandler = (Function1) firstHandlerValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(42059938);
            boolean changed4 = composer.changedInstance(fragment);
            Object secondHandlerValue = composer.rememberedValue();
            if (changed4 || secondHandlerValue == empty) {
                // Every callback captures only fragment, so a new fragment instance replaces all
                // four callbacks together.
                secondHandlerValue = new CaptureFunction(fragment, 12);
                composer.updateRememberedValue(secondHandlerValue);
            }
            Function1 secondHandler = (Function1) secondHandlerValue;
            composer.endReplaceGroup();
            // The callbacks come as two Function0 and then two Function1. Swapping either pair
            // still compiles but misroutes the actions.
            // The near-me button (nearMeEnabled) is offered while no branch search runs.
            BranchesScreenKt.BranchesScreen(!isLoading, branchesResult, citiesResult, selectedCityId, isPickUpSelection, delayMillis, firstAction, secondAction, firstHandler, secondHandler, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
