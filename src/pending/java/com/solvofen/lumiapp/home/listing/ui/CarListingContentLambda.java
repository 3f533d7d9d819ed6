/*
 * Content lambda for CarListingFragment. Unless the composer is skipping, it fetches the
 * fragment's CarListingViewModel, remembers one event handler bound to the fragment, and shows
 * CarListingScreen with a fill modifier, that view model and that handler. The handler is created
 * inside a replace group and reused from the remembered value while changedInstance reports the
 * same fragment.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lambdas2.SwitchLambda;
import core.LazyHolder;

public final class CarListingContentLambda implements Function2 {
    public final CarListingFragment fragment;

    public CarListingContentLambda(CarListingFragment carListingFragment) {
        this.fragment = carListingFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same low-two-bit test as the feedback sheet: the value 2 together with composer.getSkipping() goes
        // straight to composer.skipToGroupEnd().
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.a;
            FillElement fillElement = M_2.c;
            // The value returned by companion.c is discarded; fillElement itself is what reaches
            // CarListingScreen as its modifier.
            companion.c(fillElement);
            CarListingFragment carListingFragment = this.fragment;
            // The view model is read through the fragment's LazyHolder on each run of the body.
            CarListingViewModel carListingViewModel = (CarListingViewModel) ((LazyHolder) carListingFragment.viewModel).getValue();
            composer.startReplaceGroup(1637731759);
            boolean fragmentChanged = composer.changedInstance(carListingFragment);
            Object onEvent = composer.rememberedValue();
            // The event handler is rebuilt only when the fragment changes or composer.rememberedValue() returns
            // Composer.Companion.a.
            if (fragmentChanged || onEvent == Composer.Companion.a) {
                onEvent = new SwitchLambda(carListingFragment, 13);
                composer.updateRememberedValue(onEvent);
            }
            Function1 function1 = (Function1) onEvent;
            composer.endReplaceGroup();
            CarListingScreenKt.CarListingScreen(fillElement, carListingViewModel, function1, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
