/*
 * A Compose content lambda with three branches chosen by id, each casting the stored fragment to
 * the type it needs. Branch 0 passes two remembered callbacks built from a
 * BookingConfirmationFragment to ReviewDialogs.ShowReviewSteps. Branch 1 shows SimilarCarsSheet
 * for a CarDetailsFragment. Any other id wraps CarDeliveryPromoContent for a SearchFragment in
 * ThemedContent. The id and fragment type must agree, or the cast throws during composition.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;

import app.ui.theme.AppThemeKt;

import com.solvofen.lumiapp.common.base.BaseFragment;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.home.details.ui.CarDetailsFragment;
import com.solvofen.lumiapp.home.details.ui.ModalSheetState;
import com.solvofen.lumiapp.home.details.ui.ModalType;
import com.solvofen.lumiapp.home.details.ui.SimilarCarsKt;
import com.solvofen.lumiapp.home.search.CarDeliveryPromoContent;
import com.solvofen.lumiapp.home.search.SearchFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingSheetContent implements Function2 {
    public final BaseFragment fragment;
    public final int id;

    public BookingSheetContent(BaseFragment baseFragment, int i) {
        this.id = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.id) {
            case 0:
                Composer g = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && g.getSkipping()) {
                    g.skipToGroupEnd();
                } else {
                    BookingConfirmationFragment fragment2 = (BookingConfirmationFragment) this.fragment;
                    g.I(1379483205);
                    boolean fragmentChanged = g.k(fragment2);
                    Object f = g.rememberedValue();
                    // getEmpty() marks a slot that was never written, so the first composition
                    // always builds the callback. Afterwards the stored object is reused unless
                    // fragmentChanged is true.
                    if (fragmentChanged || f == Composer.Companion.getEmpty()) {
                        f = new F1.W_2(fragment2, 6);
                        g.updateRememberedValue(f);
                    }
                    // The casts assume the slot holds what this branch stored. The two remembered
                    // blocks must keep this order so that each reads back its own slot.
                    Function1 function1 = (Function1) f;
                    g.B();
                    g.I(1379488042);
                    boolean fragmentChanged2 = g.k(fragment2);
                    Object value = g.rememberedValue();
                    if (fragmentChanged2 || value == Composer.Companion.getEmpty()) {
                        value = new F1.v_2(fragment2, 16);
                        g.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    g.B();
                    ReviewDialogs.ShowReviewSteps(0, g, function0, function1);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CarDetailsFragment fragment3 = (CarDetailsFragment) this.fragment;
                    androidx.compose.runtime.F0_2 modalSheetStateFlowAsState = androidx.compose.runtime.a_2.c(fragment3.getViewModel().modalSheetStateFlow, composer);
                    androidx.compose.runtime.F0_2 viewModelStateAsState = androidx.compose.runtime.a_2.c(fragment3.getViewModel().carGroupState, composer);
                    // This branch emits nothing unless the modal state's type is SIMILAR_CARS.
                    // Because that state is read on every pass, a later switch to SIMILAR_CARS
                    // recomposes and shows the sheet.
                    if (((ModalSheetState) modalSheetStateFlowAsState.getValue()).type == ModalType.SIMILAR_CARS) {
                        // images stays null when dataOrNull returns null, and the sheet then
                        // receives null instead of a list.
                        List images = null;
                        CarGroupBasic carGroupBasic = (CarGroupBasic) ((UiResult) viewModelStateAsState.getValue()).dataOrNull();
                        if (carGroupBasic != null) {
                            images = carGroupBasic.getImages();
                        }
                        // Read again from the same state holder; within one composition both reads
                        // see the same snapshot value.
                        ModalBottomSheetValue sheetValue = ((ModalSheetState) modalSheetStateFlowAsState.getValue()).modalBottomSheetValue;
                        composer.I(1711773942);
                        boolean fragmentChanged3 = composer.k(fragment3);
                        Object remembered = composer.rememberedValue();
                        if (fragmentChanged3 || remembered == Composer.Companion.getEmpty()) {
                            // The dismiss callback follows the same remember rule as branch 0: it
                            // is rebuilt only when fragmentChanged is true or the slot is empty.
                            remembered = new F1.v_2(fragment3, 18);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        composer.B();
                        SimilarCarsKt.SimilarCarsSheet(images, sheetValue, onDismiss, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The default branch covers every id other than 0 and 1, so any such id must
                    // come with a SearchFragment.
                    AppThemeKt.ThemedContent(false, androidx.compose.runtime.internal.a_2.c(731888371, new CarDeliveryPromoContent((SearchFragment) this.fragment), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
