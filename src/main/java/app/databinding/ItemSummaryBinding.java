package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row binding. title, subtitle and amount are plain strings with abstract setters.
 */
public abstract class ItemSummaryBinding
extends ViewDataBinding {
    public static final int VERSION_FLAGS = 0;
    public String amount;
    @NonNull
    public final TextView amountView;
    public String subtitle;
    public String title;
    @NonNull
    public final TextView titleView;

    public ItemSummaryBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        // Zero observable local fields, so only the setters can cause a rebind.
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.amountView = textView2;
    }

    /**
     * Assigning the public string fields directly bypasses these setters.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setAmount(String amount);
}
