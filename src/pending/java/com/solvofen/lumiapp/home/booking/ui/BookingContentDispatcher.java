/*
 * A Compose content lambda that picks one of three screens by caseIndex and wraps each in
 * ThemedContent. The stored fragment is cast to the type that case expects, so the constructor's
 * index and fragment must agree: 0 with BookingConfirmationFragment, 1 with CarDetailsFragment,
 * and any other value with MyBookingFragment. A mismatch throws ClassCastException only when
 * composition runs, not at construction.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import app.ui.theme.AppThemeKt;

import com.solvofen.lumiapp.common.base.BaseFragment;
import com.solvofen.lumiapp.home.details.ui.CarDetailsFragment;
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment;
import com.solvofen.lumiapp.home.mybooking.MyBookingScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingContentDispatcher implements Function2 {
    public final int caseIndex;
    public final BaseFragment fragment;

    public BookingContentDispatcher(BaseFragment baseFragment, int index) {
        this.caseIndex = index;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any index other than 0 or 1 falls to the default case. For example, 2 and -1 both render
        // MyBookingScreenContent.
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Every case uses the same skip check: when the low changed bits equal 2 and the
                // composer is skipping, the previously themed content is kept.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 0 and 1 both build BookingSheetContent and pass the same index along,
                    // so its own switch picks the matching branch.
                    AppThemeKt.ThemedContent(false, androidx.compose.runtime.internal.a_2.c(683264897, new BookingSheetContent((BookingConfirmationFragment) fragment, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppThemeKt.ThemedContent(false, androidx.compose.runtime.internal.a_2.c(-1109946086, new BookingSheetContent((CarDetailsFragment) fragment, 1), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    AppThemeKt.ThemedContent(false, androidx.compose.runtime.internal.a_2.c(-1293690336, new MyBookingScreenContent((MyBookingFragment) fragment), composer3), composer3, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
