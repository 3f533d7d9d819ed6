/*
 * Abstract binding for a summary row with three string variables, title, subtitle and amount, and
 * view references for the title and amount text. The abstract setters leave storing each value and
 * rebinding to the concrete subclass. The static inflate creates the binding through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.solvofen.lumiapp.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding
extends ViewDataBinding {
    public static final int VERSION_FLAGS = 0;
    public String amount;
    @NonNull
    public final TextView amountView;
    /**
     * subtitle has no matching view field here; it exists only as a bound variable.
     */
    public String subtitle;
    public String title;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments are assigned by position: the first TextView becomes titleView and the second
     * amountView, so a swap compiles but shows the title in the amount view.
     */
    public ItemSummaryBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.amountView = textView2;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setAmount(String amount);

    /** Inflates the promo saving dialog's summary and binds it, as the binding compiler's inflate does. */
    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_promo_congrats, root, attachToRoot);
    }
}
