/*
 * Abstract binding for a price row with six views and seven raw variables, which the concrete
 * subclass turns into visibility, click handlers and formatted texts. The unlimited-km setters
 * below forward to the generic setters, so both sets of names write the same state and schedule
 * the same rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PriceSummaryBinding2 extends ViewDataBinding {
   @NonNull
   public final Chip chip;
   @NonNull
   public final TextView discountView;
   @NonNull
   public final TextView oldPriceView;
   @NonNull
   public final TextView priceView;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;
   public double amount;
   public boolean expanded;
   public int nightCount;
   public Function0<Unit> onClickAction;
   public Function0<Unit> onLongClickAction;
   public boolean selected;
   public boolean showDiscount;

   public PriceSummaryBinding2(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, Chip chip, TextView priceView, TextView oldPriceView, TextView discountView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.chip = chip;
      this.priceView = priceView;
      this.oldPriceView = oldPriceView;
      this.discountView = discountView;
   }

   public abstract void setAmount(double amount);

   public abstract void setExpanded(boolean expanded);

   public abstract void setNightCount(int nightCount);

   public abstract void setOnClickAction(Function0<Unit> onClickAction);

   public abstract void setOnLongClickAction(Function0<Unit> onLongClickAction);

   public abstract void setSelected(boolean selected);

   public abstract void setShowDiscount(boolean showDiscount);

   // The unlimited-km row's names for these variables, as the booking summary sets them: editable
   // shows the add chip, loading hides both actions, added shows the price with its remove action,
   // and the allowance and charge are the price texts' arguments.
   public void setEditable(boolean editable) {
      // Example: setEditable(true) with loading false calls setShowDiscount(true), which in
      // PriceSummaryBindingImpl shows the chip and the old-price text and hides the discount text.
      setShowDiscount(editable);
   }

   public void setLoading(boolean loading) {
      // Loading maps to expanded, which hides the chip, the title action and the price views, and
      // shows the discount text.
      setExpanded(loading);
   }

   public void setOnAddClick(Function0<Unit> onAddClick) {
      setOnClickAction(onAddClick);
   }

   public void setOnRemoveClick(Function0<Unit> onRemoveClick) {
      setOnLongClickAction(onRemoveClick);
   }

   public void setDailyKmsAllowance(int dailyKmsAllowance) {
      setNightCount(dailyKmsAllowance);
   }

   public void setExtraKmsCharge(double extraKmsCharge) {
      setAmount(extraKmsCharge);
   }

   public void setAdded(boolean added) {
      // Added maps to selected: with loading false, the price and subtitle show and the title
      // action hides.
      setSelected(added);
   }
}
