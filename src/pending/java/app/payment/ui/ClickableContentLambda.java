/*
 * A two-argument function that draws one payment option row for a PayNow method. When the low two
 * bits of the second argument equal 2 and composer.r() returns true, it only calls composer.v().
 * Otherwise it works out whether payNow.items is empty, a label, whether a card is selected and a
 * row modifier. It then passes these, with a remembered click handler, to PaymentOptionItem.
 */
package app.payment.ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.M_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.g_2;
import androidx.compose.ui.i_2;

import app.payment.PaymentMethod;
import app.payment.SelectionState;
import app.ui.components.PaymentOptionsKt;
import com.solvofen.lumiapp.designsystem.foundation.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import res.StringResources;

public final class ClickableContentLambda implements Function2 {

    public final PaymentMethod.PayNow payNow;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onRetry;
    public final SelectionState state;

    public ClickableContentLambda(PaymentMethod.PayNow payNow, SelectionState selectionState, Function0<Unit> onClick, Function0<Unit> onRetry) {
        this.payNow = payNow;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.state = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        g_2 composer = (g_2) obj;
        // For example, a second argument of 6 masks to 2 and may take the short path, while 7
        // masks to 3 and always draws the row.
        if ((((Number) parentComposition).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            boolean empty = this.payNow.items.isEmpty();
            String label = StringResources.getString(composer, 2132018519);
            boolean cardSelected = this.state instanceof SelectionState.CardSelected;
            i_2 rowModifier = M_2.c(M_2.b(PaddingKt.h(i_2.a, Dimens.horizontalPadding, 0.0f, 2), 1.0f), Dimens.optionHeight);
            composer.I(-959545017);
            boolean changed = composer.c(empty);
            Function0<Unit> onClickValue = this.onClick;
            // The non-short-circuit | makes every composer check run on each pass, even once an
            // earlier one is already true.
            boolean changedClick = changed | composer.H(onClickValue);
            Function0<Unit> retry = this.onRetry;
            boolean invalid = changedClick | composer.H(retry);
            // Remembered click handler: runs onClick when the list is empty, otherwise onRetry.
            Object remembered = composer.f();
            // A new ReportSyncLambda replaces the stored one when any check reports a change or
            // the stored value is the g_2.a_2.a sentinel, so the handler follows the current flag
            // and callbacks.
            if (invalid || remembered == g_2.a_2.a) {
                remembered = new ReportSyncLambda(onClickValue, retry, empty);
                composer.C(remembered);
            }
            Function0 onClickAction = (Function0) remembered;
            composer.B();
            PaymentOptionsKt.PaymentOptionItem(empty, label, cardSelected, onClickValue, ClickableKt.c(false, null, rowModifier, onClickAction, 7), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
