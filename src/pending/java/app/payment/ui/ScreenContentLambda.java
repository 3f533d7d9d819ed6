/*
 * A two-argument function that calls one of eight composable functions, chosen by a case index of
 * 0 to 6 or any other value, using three untyped slots named first, second and third. Each case
 * casts the slots to the types its target needs and casts the first argument to g_2. It then sets
 * bit 0 of the stored changed flags before y0_2.b. The two constructors differ only in parameter
 * order and static types, and neither checks that the slots fit the chosen case.
 */
package app.payment.ui;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.g_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.i_2;

import app.payment.CarListPresentation;
import app.payment.PaymentMethod;
import app.payment.SelectionState;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;
import com.solvofen.lumiapp.common.ui.LoyaltyProgramKt;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.data.models.Insurance;
import com.solvofen.lumiapp.data.models.Promo;
import com.solvofen.lumiapp.home.details.ui.CarDetailsScreenKt;
import com.solvofen.lumiapp.home.listing.ui.CarListingScreenKt;
import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;
import com.solvofen.lumiapp.home.offers.OffersFragmentKt;
import com.solvofen.lumiapp.home.profile.delete.ConfirmDeleteDialogKt;

import functions.BaseFunction;
import geometry.Point2D;
import spotlight.SpotlightOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int caseIndex;
    /**
     * The slots have no fixed meaning. For example, case 0 reads a SelectionState, a PayLater and
     * a Function0, while case 4 reads a CarListPresentation, a CarListingViewModel and a modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public ScreenContentLambda(Object first, Object second, Object third, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        int caseIndex = this.caseIndex;
        // Both casts run before the switch, so a first argument that is not a g_2 fails in every
        // case. Case 1 and the default call getClass rather than intValue, which also throws on a
        // null second argument.
        g_2 composer = (g_2) obj;
        Integer num = (Integer) parentComposition;
        switch (caseIndex) {
            case 0:
                num.intValue();
                int flags = y0_2.b(this.changedFlags | 1);
                PayLaterSectionKt.PayLaterSection((SelectionState) this.first, (PaymentMethod.PayLater) this.second, (Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                LoyaltyProgramClientConfig loyaltyProgramClientConfig = (LoyaltyProgramClientConfig) this.first;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
                i_2 modifier = (i_2) this.third;
                int flags2 = y0_2.b(this.changedFlags | 1);
                LoyaltyProgramKt.LoyaltyProgramContainer(loyaltyProgramClientConfig, composableLambdaImpl, modifier, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int flags3 = y0_2.b(this.changedFlags | 1);
                // Case 2 reads an Insurance, a UiResult and a Function1 in slot order.
                CarDetailsScreenKt.InsuranceOption((Insurance) this.first, (UiResult) this.second, (Function1) this.third, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int flags4 = y0_2.b(this.changedFlags | 1);
                CarListingScreenKt.CarListingContent((i_2) this.first, (CarListingViewModel) this.second, (Function1) this.third, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int flags5 = y0_2.b(this.changedFlags | 1);
                CarListingScreenKt.CarList((CarListPresentation) this.first, (CarListingViewModel) this.second, (i_2) this.third, composer, flags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int flags6 = y0_2.b(this.changedFlags | 1);
                OffersFragmentKt.PromoItem((Promo) this.first, (i_2) this.second, (Function1) this.third, composer, flags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int flags7 = y0_2.b(this.changedFlags | 1);
                // Here the slots are passed out of order: third goes before second, so the
                // Function0 stored in third is the first callback ConfirmDeleteButtons receives.
                ConfirmDeleteDialogKt.ConfirmDeleteButtons((n_2) this.first, (Function0) this.third, (Function0) this.second, composer, flags7);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int flags8 = y0_2.b(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.second;
                // Again out of order: the Function0 in third comes before the composable content
                // held in second.
                SpotlightOverlayKt.SpotlightOverlay((Point2D) this.first, (Function0) this.third, composableLambdaImpl2, composer, flags8);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the Function0 as its second parameter but stores it in third, and stores the
     * BaseFunction third parameter in second. Callers therefore pass these two swapped relative to
     * the other constructor.
     */
    public ScreenContentLambda(Object first, Function0 third, BaseFunction second, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }
}
