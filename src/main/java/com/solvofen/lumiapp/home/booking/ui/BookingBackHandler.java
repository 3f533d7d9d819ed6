/*
 * Back-press callback for the booking confirmation screen. It reads the fragment's view model on
 * each press, so a pending image flow is cleared before the user can leave the screen.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

public final class BookingBackHandler extends OnBackPressedCallback {
    public final BookingConfirmationFragment fragment;

    public BookingBackHandler(BookingConfirmationFragment bookingConfirmationFragment) {
        // Passing true makes the callback enabled from the start, so it receives back presses
        // without a later setEnabled call.
        super(true);
        this.fragment = bookingConfirmationFragment;
    }

    // Closes an open overlay first; only navigates back when none is shown.
    @Override
    public final void handleOnBackPressed() {
        BookingConfirmationFragment bookingConfirmationFragment = this.fragment;
        if (bookingConfirmationFragment.getViewModel().pendingImageFlow.getValue() == null) {
            NavHostFragment.findNavController(bookingConfirmationFragment).navigateUp();
        } else {
            bookingConfirmationFragment.getViewModel().pendingImageFlow.setValue(null);
        }
    }
}
