package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.data.models.Order;

/**
 * The booking summary card a screen includes (layout include_booking_summary): the whole card is
 * one clickable view, bound from one Order. Its implementation is OrderDetailsBindingImpl, through
 * OrderDetailsBinding. Written from the bindings that include it (payment selection, confirmation).
 */
public abstract class IncludeBookingSummaryBinding extends ViewDataBinding {
    @NonNull
    public final View summaryCard;

    protected IncludeBookingSummaryBinding(DataBindingComponent bindingComponent, View root, View summaryCard) {
        super(bindingComponent, root, 0);
        this.summaryCard = summaryCard;
    }

    public abstract void setOrder(@Nullable Order order);
}
