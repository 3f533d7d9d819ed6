/*
 * A two-argument function that forwards a title, a subtitle, a modifier and two ComposableContent
 * slots to PriceCard, with the first argument cast to g_2. The second argument only has to be a
 * non-null Integer; its value is ignored.
 */
package app.payment.ui;

import androidx.compose.runtime.g_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.i_2;

import content.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceRowLambda implements Function2 {

    public final i_2 modifier;
    public final String title;
    public final String subtitle;
    public final ComposableContent left;
    public final ComposableContent right;
    public final int changedFlags;
    public final int defaultFlags;

    public PriceRowLambda(String title, String subtitle, i_2 modifier, ComposableContent left, ComposableContent right, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.left = left;
        this.right = right;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        g_2 composer = (g_2) obj;
        ((Integer) parentComposition).getClass();
        String title = this.title;
        String subtitle = this.subtitle;
        i_2 modifier = this.modifier;
        ComposableContent left = this.left;
        ComposableContent right = this.right;
        // Bit 0 is forced on, so stored changed flags of 8 reach y0_2.b as 9. defaultFlags are
        // passed unchanged as the last argument.
        int flags = y0_2.b(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        PriceCardKt.PriceCard(title, subtitle, modifier, left, right, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
