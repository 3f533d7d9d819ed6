/*
 * Draws the home screen for a HomeActivity. On each composition it reads the view model's
 * selected-tab and active-dot flows as Compose state, remembers a tab-selection callback and a
 * semantics lambda, and passes them with a full-width modifier to HomeContent. Reading the state
 * values here subscribes this scope, so new flow values cause recomposition.
 */
package com.solvofen.lumiapp.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.lambdas2.SwitchCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import app.lambdas.MultiLambda;

/**
 * Composable content of the home screen, bound to its activity.
 */
public final class HomeScreenContent implements Function2 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when inputs are unchanged and skipping is allowed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HomeActivity homeActivity = activity;
            State selectedTabState = SnapshotStateKt.collectAsState(homeActivity.getViewModel().getSelectedTab(), null, composer, 0, 1);
            State badgeCountState = SnapshotStateKt.collectAsState(
                    (StateFlow) homeActivity.getViewModel().getTabActiveDot(), null, composer, 0, 1);
            // Both flows must emit Number values, or these casts throw ClassCastException.
            int selectedTab = ((Number) selectedTabState.getValue()).intValue();
            int badgeCount = ((Number) badgeCountState.getValue()).intValue();
            // The replace-group keys and the start/end pairing must stay as they are, because
            // remembered values are stored by position within each group.
            composer.startReplaceGroup(-447409235);
            boolean activityChanged = composer.changedInstance(homeActivity);
            Object rememberedCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt on first composition or when the activity instance changes,
            // so it does not keep hold of a previous activity.
            if (activityChanged || rememberedCallback == empty) {
                rememberedCallback = new SwitchCallback(homeActivity, 2);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1 onSelect = (Function1) rememberedCallback;
            composer.endReplaceGroup();
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            composer.startReplaceGroup(-447401635);
            Object rememberedSemantics = composer.rememberedValue();
            // With no key checked, the semantics lambda is created once and then reused for as
            // long as this slot lives.
            if (rememberedSemantics == empty) {
                rememberedSemantics = new MultiLambda(4);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Function1 semanticsProperties = (Function1) rememberedSemantics;
            composer.endReplaceGroup();
            HomeContentKt.HomeContent(selectedTab, badgeCount,
                    SemanticsModifierKt.semantics(modifier, false, semanticsProperties), onSelect, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public HomeScreenContent(HomeActivity activity) {
        this.activity = activity;
    }
}
