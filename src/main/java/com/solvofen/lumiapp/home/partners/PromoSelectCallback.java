/*
 * Adapts a one-argument promo callback into a no-argument Kotlin function by binding the Promo at
 * construction, so a caller expecting Function0 can fire it later.
 */
package com.solvofen.lumiapp.home.partners;

import com.solvofen.lumiapp.data.models.Promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromoSelectCallback implements Function0 {
    public final Function1<Promo, Unit> onPromoSelected;
    public final Promo promo;

    public PromoSelectCallback(Promo promo, Function1 onPromoSelected) {
        this.onPromoSelected = onPromoSelected;
        this.promo = promo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onPromoSelected.invoke(this.promo);
        // Whatever the callback returns is discarded and Unit is returned instead.
        return Unit.INSTANCE;
    }
}
