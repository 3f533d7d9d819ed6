/*
 * Renders the model-year sheet for a ModelYearSelectionBottomSheet. On each pass that is not
 * skipped, it reads the sheet's CarListingViewModel, reuses or rebuilds a dismiss callback tied to
 * the sheet, and passes both to ModelYearSheet.
 */
package com.solvofen.lumiapp.home.listing.ui.modelselection;

import app.lambdas.DeferredAction;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelYearSelectionContent implements Function2 {
    public final ModelYearSelectionBottomSheet bottomSheet;

    public ModelYearSelectionContent(ModelYearSelectionBottomSheet modelYearSelectionBottomSheet) {
        this.bottomSheet = modelYearSelectionBottomSheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer changed = (Composer) composerArg;
        // Flags whose low two bits equal 2 (for example 6, since 6 & 3 = 2) let a skipping
        // composer jump past the body, so no callback is built and ModelYearSheet is not called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && changed.getSkipping()) {
            changed.skipToGroupEnd();
        } else {
            final ModelYearSelectionBottomSheet modelYearSelectionBottomSheet = this.bottomSheet;
            CarListingViewModel viewModel = modelYearSelectionBottomSheet.getViewModel();
            changed.startReplaceGroup(-699159095);
            boolean sheetChanged = changed.changedInstance(modelYearSelectionBottomSheet);
            Object onDismiss = changed.rememberedValue();
            // The stored callback is replaced when changedInstance reports a different sheet
            // instance or nothing is stored yet, so the DeferredAction always wraps the sheet that
            // is current on this pass.
            if (sheetChanged || onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = new DeferredAction(modelYearSelectionBottomSheet, 21);
                changed.updateRememberedValue(onDismiss);
            }
            Function0 onDismissAction = (Function0) onDismiss;
            changed.endReplaceGroup();
            ModelYearSelectionSheetKt.ModelYearSheet(viewModel, onDismissAction, changed, 0);
        }
        return Unit.INSTANCE;
    }
}
