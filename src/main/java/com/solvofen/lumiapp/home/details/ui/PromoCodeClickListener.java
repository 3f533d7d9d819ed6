/*
 * Dialog button listener that hands its captured promo to the fragment's pickPromo. It ignores
 * both the dialog and which button was pressed.
 */
package com.solvofen.lumiapp.home.details.ui;

import android.content.DialogInterface;

import com.solvofen.lumiapp.data.models.Promo;

public final class PromoCodeClickListener implements DialogInterface.OnClickListener {

    public final PromoCodesListingFragment fragment;
    public final Promo promo;

    public PromoCodeClickListener(PromoCodesListingFragment fragment, Promo promo) {
        this.fragment = fragment;
        this.promo = promo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.pickPromo(promo);
    }
}
