/*
 * Compose content for the driver info summary screen, invoked with a composer and a changed-flags
 * value. Unless it can skip, it collects five view-model flows as state, reads their current
 * values and builds six click callbacks that each wrap the view model. Each callback is remembered
 * in its own replace group, so recompositions hand the same object to DriverInfoSummaryScreen
 * until the view model instance changes. The view model is fetched from the fragment on every use,
 * so it must be available whenever composition runs.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.solvofen.lumiapp.data.models.Driver;
import com.solvofen.lumiapp.data.models.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DriverInfoSummaryContent implements Function2 {
    public final DriverInfoSummaryFragment fragment;

    public DriverInfoSummaryContent(DriverInfoSummaryFragment driverInfoSummaryFragment) {
        this.fragment = driverInfoSummaryFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the low two bits equal 2, the caller reports no change. If the composer is also
        // skipping, the body is bypassed and the previous UI is kept. Any other value in those
        // bits, or a composer that is not skipping, runs the body.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DriverInfoSummaryFragment driverInfoSummaryFragment = this.fragment;
            // Each State subscribes to its flow during composition. Reading getValue below records
            // the read, so a new emission from any of these flows schedules this body to run
            // again.
            State collectAsState = SnapshotStateKt.collectAsState(driverInfoSummaryFragment.getViewModel().getOrderFlow(), null, composer, 0, 1);
            State collectAsState2 = SnapshotStateKt.collectAsState(driverInfoSummaryFragment.getViewModel().getDriverDetails(), null, composer, 0, 1);
            State collectAsState3 = SnapshotStateKt.collectAsState(driverInfoSummaryFragment.getViewModel().getDriverDob(), null, composer, 0, 1);
            State collectAsState4 = SnapshotStateKt.collectAsState(driverInfoSummaryFragment.getViewModel().getLoading(), null, composer, 0, 1);
            State collectAsState5 = SnapshotStateKt.collectAsState(driverInfoSummaryFragment.getViewModel().getDocumentsInfoState(), null, composer, 0, 1);
            // The casts assume each flow emits the expected type. A null value passes through the
            // cast and reaches the screen as null.
            Boolean loading = (Boolean) collectAsState4.getValue();
            Order order = (Order) collectAsState.getValue();
            String dob = (String) collectAsState3.getValue();
            Driver driver = (Driver) collectAsState2.getValue();
            DriverDocumentsInfoState driverDocumentsState = (DriverDocumentsInfoState) collectAsState5.getValue();
            DriverInfoSummaryViewModel viewModel = driverInfoSummaryFragment.getViewModel();
            // The six blocks share one pattern. Each opens a group with its own key and compares
            // the view model instance. It reuses the stored callback unless the instance changed
            // or the slot is empty, then closes the group.
            composer.startReplaceGroup(-1982260235);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object f = composer.rememberedValue();
            // getEmpty() marks a slot that was never written, so the first composition always
            // creates the callback. Later passes rebuild it only when changedInstance reports a
            // different view model.
            if (viewModelChanged || f == Composer.Companion.getEmpty()) {
                f = new NavigateToBookingSummaryClick(viewModel);
                composer.updateRememberedValue(f);
            }
            Function0 composeCallback = (Function0) f;
            // Groups must close in the order they were opened. The fixed start and end pairs keep
            // each remembered slot at a stable position, so reordering these blocks would mix up
            // which callback is read back.
            composer.endReplaceGroup();
            DriverInfoSummaryViewModel viewModel2 = driverInfoSummaryFragment.getViewModel();
            composer.startReplaceGroup(-1982257551);
            boolean viewModelChanged2 = composer.changedInstance(viewModel2);
            Object f2 = composer.rememberedValue();
            if (viewModelChanged2 || f2 == Composer.Companion.getEmpty()) {
                f2 = new NavigateToDriverInfoClick(viewModel2);
                composer.updateRememberedValue(f2);
            }
            Function0 composeCallback2 = (Function0) f2;
            composer.endReplaceGroup();
            DriverInfoSummaryViewModel viewModel3 = driverInfoSummaryFragment.getViewModel();
            composer.startReplaceGroup(-1982254700);
            boolean viewModelChanged3 = composer.changedInstance(viewModel3);
            Object f3 = composer.rememberedValue();
            if (viewModelChanged3 || f3 == Composer.Companion.getEmpty()) {
                f3 = new NavigateToDocumentsInfoClick(viewModel3);
                composer.updateRememberedValue(f3);
            }
            Function0 composeCallback3 = (Function0) f3;
            composer.endReplaceGroup();
            DriverInfoSummaryViewModel viewModel4 = driverInfoSummaryFragment.getViewModel();
            composer.startReplaceGroup(-1982252212);
            boolean viewModelChanged4 = composer.changedInstance(viewModel4);
            Object f4 = composer.rememberedValue();
            if (viewModelChanged4 || f4 == Composer.Companion.getEmpty()) {
                f4 = new ContinueClick(viewModel4);
                composer.updateRememberedValue(f4);
            }
            Function0 composeCallback4 = (Function0) f4;
            composer.endReplaceGroup();
            DriverInfoSummaryViewModel viewModel5 = driverInfoSummaryFragment.getViewModel();
            composer.startReplaceGroup(-1982249642);
            boolean viewModelChanged5 = composer.changedInstance(viewModel5);
            Object f5 = composer.rememberedValue();
            if (viewModelChanged5 || f5 == Composer.Companion.getEmpty()) {
                f5 = new TermsAndConditionsClick(viewModel5);
                composer.updateRememberedValue(f5);
            }
            Function0 composeCallback5 = (Function0) f5;
            composer.endReplaceGroup();
            DriverInfoSummaryViewModel viewModel6 = driverInfoSummaryFragment.getViewModel();
            composer.startReplaceGroup(-1982247119);
            boolean viewModelChanged6 = composer.changedInstance(viewModel6);
            Object f6 = composer.rememberedValue();
            if (viewModelChanged6 || f6 == Composer.Companion.getEmpty()) {
                f6 = new PrivacyPolicyClick(viewModel6);
                composer.updateRememberedValue(f6);
            }
            Function0 function0 = (Function0) f6;
            composer.endReplaceGroup();
            // The trailing 0 passes no change information, which leaves the screen to compare its
            // arguments itself.
            DriverInfoSummaryScreenKt.DriverInfoSummaryScreen(order, dob, driver, loading, composeCallback, composeCallback2, composeCallback3, composeCallback4, composeCallback5, function0, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
