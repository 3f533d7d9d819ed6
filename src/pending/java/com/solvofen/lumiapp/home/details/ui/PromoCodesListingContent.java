/*
 * Composable content for the promo code list that draws a partners button and a spotlight overlay.
 * The button's click handler is remembered and rebuilt only when the view model instance changes.
 * Its position callback is remembered once and feeds the shared selectedPromo state. The overlay
 * reads selectedPromo and visible, so writes to either trigger recomposition. The two overlay
 * actions come from the fragment's lazily held partners view model, and each is remembered and
 * keyed on that instance.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.booking.ui.StateUpdater;
import com.solvofen.lumiapp.home.partners.PartnersButtonKt;
import com.solvofen.lumiapp.home.partners.SpotlightPartnersViewModel;

import geometry.Point2D;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyValue;

import spotlight.SpotlightOverlayKt;

public final class PromoCodesListingContent implements Function2 {

    public final PromoCodesListingFragment fragment;
    public final MutableState<Point2D> selectedPromo;
    public final MutableState visible;

    public PromoCodesListingContent(PromoCodesListingFragment fragment, MutableState selectedPromo, MutableState visible) {
        this.fragment = fragment;
        this.selectedPromo = selectedPromo;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When nothing forces a rerun and the composer is skipping, the previous output is kept
        // and none of the remembered values below are touched.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PromoCodesListingFragment fragment = this.fragment;
            PromoCodesListingViewModel viewModel = fragment.getViewModel();
            // Each replace group uses its own fixed key so that its remembered value stays in its
            // own slot. The start and end calls must stay paired.
            composer.startReplaceGroup(-1524987467);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onPartnersClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The handler is rebuilt when the view model instance changes, or on the first
            // composition, when the slot still holds the empty marker.
            if (viewModelChanged || onPartnersClick == empty) {
                onPartnersClick = new PromoCodesListingFragment$onCreateView$1$1$1$1$1(viewModel);
                composer.updateRememberedValue(onPartnersClick);
            }
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(-1524983063);
            Object onPositioned = composer.rememberedValue();
            MutableState<Point2D> selectedPromo = this.selectedPromo;
            // With no key check, the callback is created once and keeps writing to the same
            // selectedPromo holder for as long as this slot lives.
            if (onPositioned == empty) {
                onPositioned = new StateUpdater(1, selectedPromo);
                composer.updateRememberedValue(onPositioned);
            }
            Function1 positionCallback = (Function1) onPositioned;
            composer.endReplaceGroup();
            // The partners button gets the remembered position callback through the modifier
            // chain, along with the remembered click handler.
            PartnersButtonKt.PartnersButton(6, composer,
                    androidx.compose.foundation.layout.M_2.b(
                            androidx.compose.ui.layout.w_2.b(companion, positionCallback), 1.0F),
                    (Function0) onPartnersClick);
            // Reading both states during composition subscribes this group to them, so a change to
            // the visible flag or to the target point recomposes the overlay.
            boolean isVisible = (Boolean) visible.getValue();
            Point2D target = selectedPromo.getValue();
            Object partnersLazy = fragment.partnersViewModelLazy;
            // Getting the value from the lazy holder creates the partners view model on first
            // access and returns the same holder's value afterwards.
            SpotlightPartnersViewModel partnersViewModel =
                    (SpotlightPartnersViewModel) ((LazyValue) partnersLazy).getValue();
            composer.startReplaceGroup(-1524968701);
            boolean partnersChanged = composer.changedInstance(partnersViewModel);
            Object spotlightAction = composer.rememberedValue();
            // The spotlight action is rebuilt only when the partners view model instance changes,
            // or on first composition.
            if (partnersChanged || spotlightAction == empty) {
                spotlightAction = new PromoCodesListingFragment$onCreateView$1$1$1$3$1(partnersViewModel);
                composer.updateRememberedValue(spotlightAction);
            }
            composer.endReplaceGroup();
            Function0 spotlightCallback = (Function0) spotlightAction;
            // The lazy holder is read again for the second action, which is keyed separately on
            // the instance it returns.
            SpotlightPartnersViewModel secondPartnersViewModel =
                    (SpotlightPartnersViewModel) ((LazyValue) partnersLazy).getValue();
            composer.startReplaceGroup(-1524966045);
            boolean secondPartnersChanged = composer.changedInstance(secondPartnersViewModel);
            Object spotlightSecondaryAction = composer.rememberedValue();
            if (secondPartnersChanged || spotlightSecondaryAction == empty) {
                spotlightSecondaryAction = new PromoCodesListingFragment$onCreateView$1$1$1$4$1(secondPartnersViewModel);
                composer.updateRememberedValue(spotlightSecondaryAction);
            }
            composer.endReplaceGroup();

            // The overlay gets the visibility, the target point, both actions and a remembered
            // composable that wraps SpotlightContent for this fragment.
            SpotlightOverlayKt.showSpotlightContent(isVisible, target,
                    spotlightCallback,
                    (Function0) spotlightSecondaryAction,
                    androidx.compose.runtime.internal.a_2.c(515106779, new SpotlightContent(fragment), composer),
                    composer, 24576);
        }

        return Unit.INSTANCE;
    }
}
