/*
 * Declares the abstract data binding for a booking screen with a header include, a compose view, a
 * view pager and tabs, plus the BookingSummaryViewModel2 variable. A generated subclass does the
 * actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel2;

public abstract class BookingTabsBinding extends ViewDataBinding {
    public BookingSummaryViewModel2 mViewModel;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final AppBarBinding pagerHeader;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;

    public BookingTabsBinding(DataBindingComponent bindingComponent, View root, AppBarBinding pagerHeader2, ComposeView composeView2, ViewPager2 pager2, TabLayout tabs2) {
        // The 1 reserves one observable slot, index 0, which the subclass fills with the view
        // model's loading flow.
        super(bindingComponent, root, 1);
        this.pagerHeader = pagerHeader2;
        this.composeView = composeView2;
        this.pager = pager2;
        this.tabs = tabs2;
    }
}
