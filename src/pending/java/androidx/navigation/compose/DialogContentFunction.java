/*
 * Restartable composable callback that re-runs one of several screen composables with a single
 * stored argument. The kind field chooses the target, extracodeUnits holds the argument and
 * chunkEndAddress holds the changed mask captured when the callback was made. On invoke, the
 * composer arrives as the first argument, the mask is refreshed with its force bit set, and the
 * chosen target is called with both.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.data.models.Order;
import com.solvofen.lumiapp.home.booking.ui.BookingUiComponents;
import com.solvofen.lumiapp.home.details.ui.CarDetailsScreenKt;
import com.solvofen.lumiapp.home.details.ui.CarDetailsViewModel;
import com.solvofen.lumiapp.home.partners.CompanyDetailsFormKt;
import com.solvofen.lumiapp.home.partners.CompanyDetailsFormViewModel;
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentFragment;
import com.solvofen.lumiapp.home.search.SearchScreenKt;
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffChargesKt;
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffChargesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentFunction implements Function2 {
    /**
     * Selects the target: values 0 to 5 each pick a case, and any other value falls through to the
     * default drop-off charges screen.
     */
    public final int kind;
    public final Object extracodeUnits;
    public final int chunkEndAddress;

    /**
     * Argument order differs from field order: the second parameter is the mask and the third is
     * the kind. So new DialogContentFunction(navigator, 0, 0) later calls DialogHost(navigator,
     * composer, flags).
     */
    public DialogContentFunction(Object obj, int i, int i2) {
        this.kind = i2;
        this.extracodeUnits = obj;
        this.chunkEndAddress = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and unboxed; its value is ignored, and a non-number
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // ORing in 1 sets bit 0 of the stored mask, the force bit in Compose's
                // changed-flag convention, so a mask of 0 becomes 1 before updateChangedFlags
                // adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                DialogHostKt.DialogHost((DialogNavigator) this.extracodeUnits, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                Composer value = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                // Each case casts extracodeUnits to the type its target expects, so a kind paired
                // with the wrong argument throws ClassCastException at the cast.
                BookingUiComponents.PickupDropoffTimeline((Order) this.extracodeUnits, value, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                Composer value2 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                CarDetailsScreenKt.CarDetailsScreen((CarDetailsViewModel) this.extracodeUnits, value2, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                Composer value3 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                CompanyDetailsFormKt.CompanyDetailsForm((CompanyDetailsFormViewModel) this.extracodeUnits, value3, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                Composer value4 = (Composer) obj;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                ((ManagePaymentFragment) this.extracodeUnits).Content(value4, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                Composer value5 = (Composer) obj;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                SearchScreenKt.NoResultsContent((Function0) this.extracodeUnits, value5, updateChangedFlags6);
                return Unit.INSTANCE;
            // Reached for kind 6 and for any negative or larger value.
            default:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.chunkEndAddress | 1);
                DropOffChargesKt.DropOffChargesScreen((DropOffChargesViewModel) this.extracodeUnits, composer2, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
