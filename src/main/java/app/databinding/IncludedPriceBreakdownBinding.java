/*
 * Declares the views and variables that the price breakdown include exposes. The constructor takes
 * sixteen views already found by the subclass and keeps them in public final fields. The three
 * abstract setters leave storing the retry action, the breakdown and the policy flag, and
 * scheduling a rebind, to the implementation, which reads the protected fields during its binding
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the price breakdown include (layout include_price_breakdown): rental sum, duration,
 * insurance, extras, drop-off, discount and VAT rows, bound from one UiPriceBreakDown. No observed
 * fields. Written from its implementation, InsuranceDetailsBinding, and the bindings that include it.
 */
public abstract class IncludedPriceBreakdownBinding extends ViewDataBinding {
    /**
     * Public so a screen that includes this layout can reach each row's view directly without its
     * own lookup.
     */
    @NonNull public final Group dropOffGroup;
    @NonNull public final ImageView retryButton;
    @NonNull public final TextView discountValue;
    @NonNull public final TextView discountLabel;
    @NonNull public final TextView dropOffValue;
    @NonNull public final TextView description;
    @NonNull public final TextView extraValue;
    @NonNull public final TextView extraLabel;
    @NonNull public final TextView cdwValue;
    @NonNull public final TextView cdwName;
    @NonNull public final TextView rentalSumValue;
    @NonNull public final TextView durationValue;
    @NonNull public final TextView vatValue;
    @NonNull public final TextView vatLabel;
    @NonNull public final TextView vatAmount;
    @NonNull public final TextView titleText;

    /**
     * Protected and nullable, so subclass binding code must handle a retry action or breakdown
     * that was never set.
     */
    @Nullable protected Function0<Unit> mOnRetry;
    @Nullable protected UiPriceBreakDown mDetails;
    /**
     * A plain boolean, so it reads false until setShowPolicy is called.
     */
    protected boolean mShowPolicy;

    protected IncludedPriceBreakdownBinding(DataBindingComponent bindingComponent, View root,
            Group dropOffGroup, ImageView retryButton, TextView discountValue, TextView discountLabel,
            TextView dropOffValue, TextView description, TextView extraValue, TextView extraLabel,
            TextView cdwValue, TextView cdwName, TextView rentalSumValue, TextView durationValue,
            TextView vatValue, TextView vatLabel, TextView vatAmount, TextView titleText) {
        // Zero local fields are registered, so this binding observes no observable fields and
        // never gets field-change callbacks for them.
        super(bindingComponent, root, 0);
        this.dropOffGroup = dropOffGroup;
        this.retryButton = retryButton;
        this.discountValue = discountValue;
        this.discountLabel = discountLabel;
        this.dropOffValue = dropOffValue;
        this.description = description;
        this.extraValue = extraValue;
        this.extraLabel = extraLabel;
        this.cdwValue = cdwValue;
        this.cdwName = cdwName;
        this.rentalSumValue = rentalSumValue;
        this.durationValue = durationValue;
        this.vatValue = vatValue;
        this.vatLabel = vatLabel;
        this.vatAmount = vatAmount;
        this.titleText = titleText;
    }

    /**
     * Takes a Kotlin no-argument function returning Unit, so a Kotlin lambda can be passed
     * directly as the retry action.
     */
    public abstract void setOnRetry(@Nullable Function0<Unit> onRetry);

    public abstract void setDetails(@Nullable UiPriceBreakDown details);

    public abstract void setShowPolicy(boolean showPolicy);
}
