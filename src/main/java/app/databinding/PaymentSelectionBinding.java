/*
 * Abstract binding for the payment selection screen. It exposes the included app bar, booking
 * details and booking summary bindings, the content and coordinator layouts, three ComposeViews,
 * the pay button, a progress bar and the total label, plus a settable view model. The concrete
 * binding supplies each view, and the super call registers seven observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel;

public abstract class PaymentSelectionBinding
extends ViewDataBinding {
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final BookingDetailsBinding bookingDetails;
    @NonNull
    public final IncludeBookingSummaryBinding bookingSummary;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ComposeView footerView;
    @NonNull
    public final ComposeView loyaltyView;
    @NonNull
    public final Button payButton;
    @NonNull
    public final ComposeView paymentMethodsView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView totalLabelView;
    public PaymentSelectionViewModel viewModel;

    /**
     * Parameter order differs from field order. The three ComposeViews go to paymentMethodsView,
     * loyaltyView and footerView, with the booking summary binding between the second and third,
     * so a positional mix-up compiles but swaps Compose hosts.
     */
    public PaymentSelectionBinding(DataBindingComponent bindingComponent, View view, AppBarBinding appBarBinding, BookingDetailsBinding bookingDetailsBinding, Button button, CoordinatorLayout coordinatorLayout, ComposeView composeView, ComposeView composeView2, IncludeBookingSummaryBinding includeBookingSummaryBinding, ComposeView composeView3, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView) {
        super(bindingComponent, view, 7);
        this.appBar = appBarBinding;
        this.bookingDetails = bookingDetailsBinding;
        this.payButton = button;
        this.coordinatorLayout = coordinatorLayout;
        this.paymentMethodsView = composeView;
        this.loyaltyView = composeView2;
        this.bookingSummary = includeBookingSummaryBinding;
        this.footerView = composeView3;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.totalLabelView = textView;
    }
}
