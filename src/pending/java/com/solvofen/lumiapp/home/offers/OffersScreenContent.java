/*
 * Composes the offers tab of an OffersFragment. It reads the offers result from OffersViewModel
 * and, depending on it, shows a loading indicator, an empty state or the offers grid, then
 * composes a spotlight popup driven by SpotlightPartnersViewModel. The grid receives a position
 * callback built around boundsState, and the popup reads boundsState as a Point2D, so the grid and
 * popup share that one state object. View models, analytics and remote config are pulled from the
 * fragment's lazy holders on each pass.
 */
package com.solvofen.lumiapp.home.offers;

import app.lambdas2.SwitchCallback;

import lazy.LazyHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f0_2;

import com.solvofen.lumiapp.common.analytics.AnalyticsFlows;
import com.solvofen.lumiapp.common.compose.LoadingIndicatorKt;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.common.ui.UiResultKt;
import com.solvofen.lumiapp.config.RemoteConfigsManager;
import com.solvofen.lumiapp.data.models.list.ListResponse;
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel;

import java.util.List;

import geometry.Point2D;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import functions.ComposeCallback;

import spotlight.SpotlightOverlayKt;

public final class OffersScreenContent implements Function2 {
    public final OffersFragment fragment;

    public OffersScreenContent(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer changed = (Composer) composerArg;
        // When the low two bits equal 2 and changed.r() is true, only changed.v() runs, and
        // neither the offers content nor the popup is composed on that pass.
        if ((((Number) changedFlags).intValue() & 3) == 2 && changed.r()) {
            changed.v();
        } else {
            OffersFragment offersFragment = this.fragment;
            // dismissedState comes from the shared SpotlightPartnersViewModel's dismissed value
            // and is read only after the offers branch.
            final State dismissedState = androidx.compose.runtime.a_2.c(((SpotlightPartnersViewModel) ((LazyHolder) offersFragment.sharedViewModel).getValue()).dismissed, changed);
            changed.I(-1201501542);
            Object value = changed.f();
            Object empty = Composer.Companion.getEmpty();
            // Stored with no key, so boundsState is created on the first pass only and the same
            // object is read on every later pass.
            if (value == empty) {
                value = androidx.compose.runtime.a_2.h(null, f0_2.c);
                changed.C(value);
            }
            final State boundsState = (Z_2) value;
            changed.B();
            Object viewModelLazy = offersFragment.viewModel;
            State offersState = androidx.compose.runtime.a_2.c(((OffersViewModel) ((LazyHolder) viewModelLazy).getValue()).offersResult, changed);
            List list = null;
            // A failure result shows LoadingIndicator; success is checked only after that, and any
            // other result composes an empty group.
            if (UiResultKt.isFailure((UiResult) offersState.getValue())) {
                changed.I(1408371516);
                LoadingIndicatorKt.LoadingIndicator(changed, 0);
                changed.B();
            } else if (UiResultKt.isSuccess((UiResult) offersState.getValue())) {
                changed.I(1408488913);
                ListResponse listResponse = (ListResponse) ((UiResult) offersState.getValue()).dataOrNull();
                if (listResponse != null) {
                    list = listResponse.getData();
                }
                // A null ListResponse, a null data list and an empty list all lead to
                // showEmptyState.
                if (list == null || list.isEmpty()) {
                    changed.I(1408605907);
                    offersFragment.showEmptyState(changed, 0);
                    changed.B();
                } else {
                    changed.I(1408690041);
                    AnalyticsFlows analytics = (AnalyticsFlows) ((LazyHolder) offersFragment.analytics).getValue();
                    // The grid's boolean comes from the remote config's isEnabled value, read
                    // afresh on each pass.
                    boolean configEnabled = ((RemoteConfigsManager) ((LazyHolder) offersFragment.config).getValue()).remoteConfigs.getConfig().isEnabled();
                    OffersViewModel offersViewModel = (OffersViewModel) ((LazyHolder) viewModelLazy).getValue();
                    changed.I(-1201475029);
                    boolean offersViewModelChanged = changed.k(offersViewModel);
                    Object offersActionValue = changed.f();
                    // Rebuilt when changed.k reports true for offersViewModel or nothing is stored
                    // yet.
                    if (offersViewModelChanged || offersActionValue == empty) {
                        offersActionValue = new OffersFragment$onViewCreated$1$1$1$1$1(offersViewModel);
                        changed.C(offersActionValue);
                    }
                    ComposeCallback offersCallback = (ComposeCallback) offersActionValue;
                    changed.B();
                    Function0 offersAction = (Function0) offersCallback;
                    changed.I(-1201472279);
                    Object positionedValue = changed.f();
                    // Created once with no key, because its only input, boundsState, is also
                    // created once and stays the same object.
                    if (positionedValue == empty) {
                        positionedValue = new SwitchCallback(boundsState, 13);
                        changed.C(positionedValue);
                    }
                    Function1 onPositioned = (Function1) positionedValue;
                    changed.B();
                    OffersFragmentKt.OffersGrid(analytics, list, configEnabled, offersAction, onPositioned, changed, 24576);
                    changed.B();
                }
                changed.B();
            } else {
                changed.I(1409169301);
                changed.B();
            }
            // Unboxing throws NullPointerException if the dismissed state holds null.
            boolean booleanValue = (Boolean) dismissedState.getValue();
            // point2D is whatever boundsState holds on this pass, cast to Point2D.
            final Point2D point2D = (Point2D) boundsState.getValue();
            Object sharedViewModelLazy = offersFragment.sharedViewModel;
            SpotlightPartnersViewModel spotlightPartnersViewModel = (SpotlightPartnersViewModel) ((LazyHolder) sharedViewModelLazy).getValue();
            changed.I(-1201462920);
            boolean dismissChanged = changed.k(spotlightPartnersViewModel);
            Object dismissValue = changed.f();
            // The dismiss and show callbacks each capture their own read of the shared view model.
            // Each is rebuilt when changed.k reports true for it or its slot is empty.
            if (dismissChanged || dismissValue == empty) {
                dismissValue = new OffersFragment$onViewCreated$1$1$1$3$1(spotlightPartnersViewModel);
                changed.C(dismissValue);
            }
            ComposeCallback dismissCallback = (ComposeCallback) dismissValue;
            changed.B();
            Function0 onDismiss = (Function0) dismissCallback;
            SpotlightPartnersViewModel spotlightPartnersViewModel2 = (SpotlightPartnersViewModel) ((LazyHolder) sharedViewModelLazy).getValue();
            changed.I(-1201460392);
            boolean shownChanged = changed.k(spotlightPartnersViewModel2);
            Object shownValue = changed.f();
            if (shownChanged || shownValue == empty) {
                shownValue = new OffersFragment$onViewCreated$1$1$1$4$1(spotlightPartnersViewModel2);
                changed.C(shownValue);
            }
            ComposeCallback onShowCallback = (ComposeCallback) shownValue;
            changed.B();
            // The popup is composed whatever the offers branch was, loading and empty states
            // included. It receives the dismissed flag, the anchor point, both callbacks and
            // OffersSpotlightContent as its body.
            SpotlightOverlayKt.showSpotlightPopup(booleanValue, point2D, onDismiss, (Function0) onShowCallback, androidx.compose.runtime.internal.a_2.c(-807349954, new OffersSpotlightContent(offersFragment), changed), changed, 24576);
        }
        return Unit.INSTANCE;
    }
}
