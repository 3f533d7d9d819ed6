package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.data.models.Order;

/**
 * Base of the order details binding: the delivery chip, the car title, the pickup city, the booking
 * dates and the similar-cars label, bound from one Order. No observed fields.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Chip deliveredChip;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView similarCarsLabel;

    @Nullable
    protected Order mOrder;

    protected OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Chip deliveredChip,
            TextView titleText, TextView cityText, TextView dateText, TextView similarCarsLabel) {
        super(bindingComponent, root, 0);
        this.deliveredChip = deliveredChip;
        this.titleText = titleText;
        this.cityText = cityText;
        this.dateText = dateText;
        this.similarCarsLabel = similarCarsLabel;
    }

    public abstract void setOrder(@Nullable Order order);
}
