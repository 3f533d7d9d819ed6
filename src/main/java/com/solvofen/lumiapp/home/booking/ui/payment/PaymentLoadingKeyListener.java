/*
 * Key listener for the payment loading dialog that blocks dismissal by the back key and shows a
 * short toast from the dialog's string resources instead.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

public final class PaymentLoadingKeyListener implements DialogInterface.OnKeyListener {
    public final PaymentLoadingFragmentDialog dialog;
    public PaymentLoadingKeyListener(PaymentLoadingFragmentDialog paymentLoadingFragmentDialog) {
        this.dialog = paymentLoadingFragmentDialog;
    }
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        boolean bl;
        // Back key released: keep the dialog open and show a hint instead
        if (n == 4
                && keyEvent.getAction() == 1) {
            PaymentLoadingFragmentDialog paymentLoadingFragmentDialog = this.dialog;
            Toast.makeText(paymentLoadingFragmentDialog.getContext(), paymentLoadingFragmentDialog.getString(2132017542), 0).show();
            // Returning true consumes the key-up, so the dialog's own back handling does not run.
            bl = true;
        } else {
            // Other keys, and the back key's down event, return false and get the normal handling.
            bl = false;
        }
        return bl;
    }
}
