/*
 * A two-argument function that forwards its nine stored values to PayNowSection, together with the
 * first argument cast to g_2. Only the changed flags are altered on the way. It has no branching,
 * so every invoke makes the same call, and repeated invokes differ only in the composer passed.
 */
package app.payment.ui;

import androidx.compose.runtime.g_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;

import app.payment.PaymentMethod;
import app.payment.SelectionState;

import com.solvofen.lumiapp.home.common.payment.PayNowSectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PayNowSectionLambda implements Function2 {

    public final ComposableLambdaImpl content;
    public final int changedFlags;
    public final int defaultFlags;
    public final SelectionState state;

    /**
     * Holds the PaymentMethod.PayNow given to the constructor, sent as PayNowSection's third
     * argument after the selection state.
     */
    public final PaymentMethod.PayNow sectionCallbacks;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final PayNowSectionType sectionType;

    public PayNowSectionLambda(ComposableLambdaImpl content, SelectionState selectionState, PaymentMethod.PayNow payNow, Function1 onAction, Function0 onDismiss, Function0 onConfirm, PayNowSectionType payNowSectionType, int changedFlags, int defaultFlags) {
        this.content = content;
        this.state = selectionState;
        this.sectionCallbacks = payNow;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.sectionType = payNowSectionType;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        g_2 composer = (g_2) obj;
        ((Integer) parentComposition).getClass();
        // The second argument must be an Integer or the cast above fails; its value is unused. Bit
        // 0 is set on the stored flags, so 4 becomes 5, while defaultFlags pass as stored.
        int flags = y0_2.b(this.changedFlags | 1);
        ComposableLambdaImpl composableLambdaImpl = this.content;
        PayNowSectionType payNowSectionType = this.sectionType;
        int defaults = this.defaultFlags;
        PayNowSectionKt.PayNowSection(composableLambdaImpl, this.state, this.sectionCallbacks, this.onAction, this.onDismiss, this.onConfirm, payNowSectionType, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
