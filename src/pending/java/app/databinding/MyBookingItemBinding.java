/*
 * Abstract binding for one booking list item. It holds the action button, an overlay view, the
 * thumbnail, two chips for car class and status, and text views for branch, date, similar cars,
 * car title, price and payment label. It also carries two settable variables, orderItem and
 * viewModel. The super call registers one observable local field, which the concrete binding uses
 * for a StateFlow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;
import app.payment.OrderRatingPair;

public abstract class MyBookingItemBinding
extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView branchView;
    @NonNull
    public final Chip carClassChip;
    @NonNull
    public final TextView carTitleView;
    @NonNull
    public final TextView dateView;
    public OrderRatingPair orderItem;
    @NonNull
    public final TextView paymentLabelView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView similarCarsView;
    @NonNull
    public final Chip statusChip;
    public MyBookingViewModel viewModel;

    /**
     * Arguments are assigned by position. view2 is overlayView, the first Chip is carClassChip and
     * the second is statusChip, and textView to textView6 go to branch, date, similar cars, car
     * title, price and payment label in that order.
     */
    public MyBookingItemBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, View view2, ImageView imageView, TextView textView, Chip chip, TextView textView2, TextView textView3, Chip chip2, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, 1);
        this.actionButton = materialButton;
        this.overlayView = view2;
        this.thumbnailView = imageView;
        this.branchView = textView;
        this.carClassChip = chip;
        this.dateView = textView2;
        this.similarCarsView = textView3;
        this.statusChip = chip2;
        this.carTitleView = textView4;
        this.priceView = textView5;
        this.paymentLabelView = textView6;
    }
}
