/*
 * Restartable composable callback that holds three arguments and a changed mask and re-runs the
 * composable chosen by kind. Case 0 re-runs LocalOwnersProvider for a back-stack entry with its
 * saveable state holder and content, and the other cases re-run booking, listing and empty-state
 * pieces. The three stored objects are passed in order as the target's first three parameters,
 * followed by the composer and the mask with its force bit set.
 */
package androidx.navigation.compose;

import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.ui.Modifier;

import navigation.NavBackStackEntry;

import com.solvofen.lumiapp.data.models.Branch;
import com.solvofen.lumiapp.data.models.OrderLocalStatus;
import com.solvofen.lumiapp.data.models.OriginalBookingDetails;
import com.solvofen.lumiapp.home.booking.ui.BookingUiComponents;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryContentKt;
import com.solvofen.lumiapp.home.details.ui.SimilarCarsKt;
import com.solvofen.lumiapp.home.listing.ui.CarListingScreenKt;
import com.solvofen.lumiapp.home.listing.ui.EmptyStateCondition;
import com.solvofen.lumiapp.home.listing.ui.EmptyStateKt;
import com.solvofen.lumiapp.home.mybooking.ui.LocationDetailsUiState;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentFunction implements Function2 {
    /**
     * Kinds 0 to 5 each select a case; any other value runs OrderStatusContent.
     */
    public final int kind;
    /**
     * First argument for every target; its type depends on kind, ranging from a back-stack entry
     * to a list or a Modifier.
     */
    public final Object communicationHandler;
    public final Object state;
    public final Object stringPool;
    /**
     * Changed mask captured when the callback was built; it is never modified, only ORed with 1 on
     * each invoke.
     */
    public final int type;

    /**
     * The three objects fill communicationHandler, state and stringPool in that order, followed by
     * the mask and finally the kind.
     */
    public SheetContentFunction(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.communicationHandler = obj;
        this.state = obj2;
        this.stringPool = obj3;
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                Composer composer = (Composer) obj;
                // For example, a stored mask of 0 yields updateChangedFlags(1), which sets the
                // force bit for the provider call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry) this.communicationHandler, (SaveableStateHolderImpl) this.state, (ComposableLambdaImpl) this.stringPool, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                BookingUiComponents.TermsAndPrivacyText((Modifier) this.communicationHandler, (Function0) this.state, (Function0) this.stringPool, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                ExtendedBookingHistoryContentKt.ExtendedBookingHistory((List) this.communicationHandler, (OriginalBookingDetails) this.state, (Branch) this.stringPool, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                // If the kind does not match the stored objects, the call fails at these casts
                // with ClassCastException before the composable runs.
                SimilarCarsKt.SimilarCarsSheet((List) this.communicationHandler, (ModalBottomSheetValue) this.state, (Function0) this.stringPool, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                CarListingScreenKt.EmptyStateContent((EmptyStateCondition) this.communicationHandler, (Function1) this.state, (Modifier) this.stringPool, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                Composer composer6 = (Composer) obj;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                EmptyStateKt.EmptyState((Modifier) this.communicationHandler, (EmptyStateCondition) this.state, (Function0) this.stringPool, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            // Reached for kind 6 and for any negative or larger value.
            default:
                ((Number) obj2).intValue();
                Composer composer7 = (Composer) obj;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
                MyBookingContentKt.OrderStatusContent((LocationDetailsUiState) this.communicationHandler, (OrderLocalStatus) this.state, (Function0) this.stringPool, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
