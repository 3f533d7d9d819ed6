/*
 * Scrolls a ScrollView to its bottom on any global layout pass where the visible window frame ends
 * well above the root view's bottom.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;



public final class KeyboardVisibilityScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public KeyboardVisibilityScrollListener(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        scrollView.getWindowVisibleDisplayFrame(rect);
        int n = scrollView.getRootView().getHeight();
        // The keyboard counts as shown once it hides more than 15% of the root view
        if ((double)(n - rect.bottom) > (double)n * 0.15) {
            // Example: root height 2000 and visible bottom 1400 give 600 > 300, so it scrolls;
            // posting runs the scroll later from the view's message queue.
            scrollView.post(() -> scrollView.smoothScrollTo(0, scrollView.getBottom()));
        }
    }
}
