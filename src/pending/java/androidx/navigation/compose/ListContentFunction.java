/*
 * Restartable composable callback for list-style content that stores two arguments and a changed
 * mask. On invoke it re-runs the composable selected by kind, passing the composer and the mask
 * with its force bit set. The general constructor takes an explicit kind, while the
 * list-and-callback constructor fixes kind 1 for the similar-cars list.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import components.IconLabelKt;

import com.solvofen.lumiapp.home.details.ui.SimilarCarsKt;
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;
import com.solvofen.lumiapp.home.listing.ui.modelselection.ModelYearSelectionSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentFunction implements Function2 {
    public final int kind;
    public final Object extracodeUnits;
    public final Object chunkEndAddress;
    /**
     * Changed mask from the original call; bit 0 is set with OR 1 before each use.
     */
    public final int chunkStartAddress;

    /**
     * The second parameter is the mask and the third is the kind; obj is stored in extracodeUnits
     * and obj2 in chunkEndAddress.
     */
    public ListContentFunction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.extracodeUnits = obj;
        this.chunkEndAddress = obj2;
        this.chunkStartAddress = i;
    }

    /**
     * Stores the list in chunkEndAddress and the callback in extracodeUnits, matching the argument
     * order SimilarCars takes in case 1.
     */
    public ListContentFunction(List list, Function0 function0, int i) {
        this.kind = 1;
        this.chunkEndAddress = list;
        this.extracodeUnits = function0;
        this.chunkStartAddress = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every case the second argument is only unboxed, and a non-Integer throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.chunkStartAddress | 1);
                DialogHostKt.PopulateVisibleList((SnapshotStateList) this.extracodeUnits, (List) this.chunkEndAddress, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.chunkStartAddress | 1);
                SimilarCarsKt.SimilarCars((List) this.chunkEndAddress, (Function0) this.extracodeUnits, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                Composer composer3 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.chunkStartAddress | 1);
                ModelYearSelectionSheetKt.ModelYearsCarousel((CarListingViewModel) this.extracodeUnits, (Function0) this.chunkEndAddress, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 calls IconLabel, casting extracodeUnits to String and
            // chunkEndAddress to Modifier.
            default:
                ((Integer) obj2).intValue();
                Composer composer4 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.chunkStartAddress | 1);
                IconLabelKt.IconLabel((String) this.extracodeUnits, (Modifier) this.chunkEndAddress, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
