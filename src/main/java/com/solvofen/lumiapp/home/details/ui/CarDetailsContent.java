/*
 * Composable content lambda that draws the car details screen from the fragment's view model,
 * which it fetches from the fragment on each run that is not skipped.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarDetailsContent implements Function2 {

    public final CarDetailsFragment fragment;

    public CarDetailsContent(CarDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2 and the composer is skipping, nothing forces a rerun, so
        // the group keeps its previous output instead of rebuilding the screen.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CarDetailsScreenKt.CarDetailsScreen(fragment.getViewModel(), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
