/*
 * Back-press handler for the promo code list. It either clears the chosen promo through
 * pickPromo(null) or pops the back stack, depending on the view model's promo text and its latest
 * apply result.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.activity.OnBackPressedCallback;

import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.common.ui.UiResultKt;

import kotlin.text.StringsKt;

import app.navigation.NavigationHelper;

public final class PromoCodesBackCallback extends OnBackPressedCallback {

    public final PromoCodesListingFragment fragment;

    public PromoCodesBackCallback(PromoCodesListingFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        String text = (String) fragment.getViewModel().getPromoCodeText().getValue();
        // A null or whitespace-only text counts as empty; for example, "  " is blank.
        boolean isEmpty = text == null || StringsKt.isBlank(text);

        // The promo is cleared after a successful apply with an empty text box, or after any
        // failed apply. Every other combination pops the screen.
        if ((UiResultKt.isSuccess((UiResult) fragment.getViewModel().getApplyResultFlow().getValue()) && isEmpty)
                || fragment.getViewModel().getApplyResultFlow().getValue() instanceof UiResult.Failure) {
            fragment.pickPromo(null);
        } else {
            NavigationHelper.INSTANCE.findNavController(fragment).popBackStack();
        }
    }
}
