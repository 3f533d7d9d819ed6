package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.solvofen.lumiapp.data.models.Order;

/**
 * Base of the order details binding: the delivery chip, the car title, the pickup city, the booking
 * dates and the similar-cars label, bound from one Order. No observed fields. It is the booking
 * summary card screens include, so the card (its root) is the summary card.
 */
public abstract class OrderDetailsBinding extends IncludeBookingSummaryBinding {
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
        super(bindingComponent, root, root);
        this.deliveredChip = deliveredChip;
        this.titleText = titleText;
        this.cityText = cityText;
        this.dateText = dateText;
        this.similarCarsLabel = similarCarsLabel;
    }

}
