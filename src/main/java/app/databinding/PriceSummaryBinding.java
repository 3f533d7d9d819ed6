/*
 * Abstract binding for a price summary row with quantity, action and price texts. It stores an
 * amount, a count, an enabled flag and a click action, and leaves the setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PriceSummaryBinding extends ViewDataBinding {

  // variables
  public double mAmount;
  public int mCount;
  public boolean mEnabled;
  /**
   * This field has no abstract setter; QuantityPriceBinding assigns it inside setVariable.
   */
  public Function0<Unit> mOnClick;

  // views
  @NonNull
  public final TextView quantityText;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView priceText;

  public PriceSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      TextView quantityText, TextView actionText, TextView priceText) {
    super(_bindingComponent, _root, 0);
    this.quantityText = quantityText;
    this.actionText = actionText;
    this.priceText = priceText;
  }

  public abstract void setAmount(double amount);

  public abstract void setEnabled(boolean enabled);

  public abstract void setCount(int count);
}
