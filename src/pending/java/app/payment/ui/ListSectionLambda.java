/*
 * A two-argument function whose constructor chooses between two composable calls. The List
 * constructor sets case 0, which calls CardList; the C_2 constructor sets case 1, which calls
 * PaddedSurface. The shared items and content fields hold different types per case, and invoke
 * casts them back to match. In both cases the stored changed flags get bit 0 set and pass through
 * y0_2.b, while the default flags go through as stored.
 */
package app.payment.ui;

import androidx.compose.foundation.layout.C_2;
import androidx.compose.runtime.g_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.i_2;

import app.ui.components.PaddedSurfaceKt;

import functions.BaseFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {

    public final int caseIndex;
    public final int changedFlags;
    public final int defaultFlags;
    public final ComposableLambdaImpl itemContent;

    /**
     * Holds a List in case 0 and a C_2 in case 1. Since only the constructors set caseIndex, the
     * cast in invoke matches the stored type.
     */
    public final Object items;
    /**
     * Holds a Function2 in case 0 and a Function0 in case 1.
     */
    public final BaseFunction content;
    public final i_2 modifier;

    public ListSectionLambda(List items, ComposableLambdaImpl itemContent, i_2 modifier, Function2 content, int changedFlags, int defaultFlags) {
        this.caseIndex = 0;
        this.items = items;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object parentComposition) {
        switch (caseIndex) {
            case 0:
                g_2 composer = (g_2) obj;
                ((Integer) parentComposition).getClass();
                List list = (List) this.items;
                ComposableLambdaImpl composableLambdaImpl = this.itemContent;
                i_2 modifier = this.modifier;
                Function2 function2 = (Function2) this.content;
                int flags = y0_2.b(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                CardListKt.CardList(list, composableLambdaImpl, modifier, function2, composer, flags, defaults);
                return Unit.INSTANCE;
            default:
                g_2 composer2 = (g_2) obj;
                ((Integer) parentComposition).getClass();
                int flags2 = y0_2.b(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl2 = this.itemContent;
                int defaults2 = this.defaultFlags;
                // The argument order differs from case 0: the modifier comes first, then the C_2
                // held in items, then the Function0 content, and only then the item content.
                PaddedSurfaceKt.PaddedSurface(this.modifier, (C_2) this.items, (Function0) this.content, composableLambdaImpl2, composer2, flags2, defaults2);
                return Unit.INSTANCE;
        }
    }

    public ListSectionLambda(i_2 modifier, C_2 padding, Function0 content, ComposableLambdaImpl composableLambdaImpl, int changedFlags, int defaultFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.items = padding;
        this.content = content;
        this.itemContent = composableLambdaImpl;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
