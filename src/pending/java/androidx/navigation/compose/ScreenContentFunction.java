/*
 * Restartable composable callback that holds two arguments and a changed mask and re-runs the
 * composable chosen by kind. Case 0 provides saveable state around stored content, and the other
 * cases re-run screen pieces such as dialogs, card lists, rows and action buttons. Each call
 * passes the composer and the stored mask with its force bit set.
 */
package androidx.navigation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.booking.ui.ReviewDialogs;
import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardScreen;
import com.solvofen.lumiapp.home.booking.ui.payment.card.ReplaceCardViewModel;
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionSheetKt;
import com.solvofen.lumiapp.home.mybooking.ui.ActionButtonsUiState;
import com.solvofen.lumiapp.home.mybooking.ui.BookingListItemCallbacks;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingContentKt;
import com.solvofen.lumiapp.home.search.BranchesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final Object item;
    public final Object state;
    public final int type;

    /**
     * The first object goes to state and the last to item, and the middle ints are the mask and
     * then the kind. So (holder, 0, 0, content) calls SaveableStateProvider(holder, content,
     * composer, flags).
     */
    public ScreenContentFunction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.state = obj;
        this.item = obj2;
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 4 each pick a case; any other value calls BranchesScreenKt.ActionButton.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                Composer composer = (Composer) obj;
                // Setting bit 0, the force bit in Compose's changed-flag convention, turns a
                // stored mask of 4 into 5 before updateChangedFlags runs.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                NavBackStackEntryProviderKt.SaveableStateProvider((SaveableStateHolderImpl) this.state, (ComposableLambdaImpl) this.item, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                Composer updateChangedFlags2 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                // This target takes the mask and the composer first, then the callback from state
                // and the function from item.
                ReviewDialogs.ShowFeedbackInputDialog(updateChangedFlags3, updateChangedFlags2, (Function0) this.state, (Function1) this.item);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                ReplaceCardScreen.renderCards((ColumnScope) this.state, (ReplaceCardViewModel) this.item, composer2, updateChangedFlags4);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                ModelYearSelectionSheetKt.ModelYearsRow((Modifier) this.state, (Function1) this.item, composer3, updateChangedFlags5);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                MyBookingContentKt.ActionButtons((ActionButtonsUiState) this.state, (BookingListItemCallbacks) this.item, composer4, updateChangedFlags6);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                // Here too the mask and the composer come first, followed by the Modifier from
                // state and the callback from item.
                BranchesScreenKt.ActionButton(updateChangedFlags7, composer5, (Modifier) this.state, (Function0) this.item);
                return Unit.INSTANCE;
        }
    }
}
