/*
 * Fills a quantity-and-price row from four variables: a click action, an amount, an enabled flag
 * and a count. Each setter stores its value, sets its own dirty bit (0x1 onClick, 0x2 amount, 0x4
 * enabled, 0x8 count; 0x10 comes from invalidateAll) and requests a rebind. executeBindings
 * snapshots and clears the bits, then updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.ViewBindingAdapters;
import com.solvofen.lumiapp.R;
import textinput.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuantityPriceBinding extends PriceSummaryBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.root_layout, 4);
  }

  /**
   * Starts at 0, and the constructor calls no invalidateAll, so nothing is pending until a setter
   * or invalidateAll runs.
   */
  public long mDirtyFlags;

  public QuantityPriceBinding(DataBindingComponent bindingComponent, View root, TextView quantityText,
      TextView actionText, TextView priceText) {
    super(bindingComponent, root, quantityText, actionText, priceText);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Function0<Unit> onClick = mOnClick;
    double amount = mAmount;
    boolean enabled = mEnabled;
    int count = mCount;
    // Each mask pairs an input with the full-refresh bit: 0x11 for onClick, 0x1a for amount or
    // count, 0x14 for enabled, and 0x18 for count only.
    long onClickChanged = 0x11L & dirtyFlags;
    long quantityChanged = 0x1aL & dirtyFlags;
    String priceLabel = null;
    String quantityLabel;

    if (quantityChanged != 0L) {
        // The amount is truncated to an int. Example: amount 2.9 and count 3 give quantity 2 and
        // total "6". The plural form is chosen by 2, with the total and quantity strings as format
        // arguments.
        int quantity = (int) amount;
        String quantityString = Integer.toString(quantity);
        String totalString = Integer.toString(count * quantity);
        quantityLabel = quantityText.getResources().getQuantityString(2131886090, quantity, totalString, quantityString);
        // The price label depends on count alone, so a change of amount only (0x2) leaves
        // priceLabel null and skips the price text below.
        if ((dirtyFlags & 0x18L) != 0L) {
            String countString = Integer.toString(count);
            priceLabel = priceText.getResources().getString(2132017828, countString);
        }
    } else {
        priceLabel = null;
        quantityLabel = null;
    }
    long enabledChanged = 0x14L & dirtyFlags;
    if (quantityChanged != 0L) {
        TextBindingAdapters.setText(this.quantityText, quantityLabel);
    }
    if (onClickChanged != 0L) {
        ViewBindingAdapters.click(this.actionText, onClick);
    }
    // The enabled flag goes to the visibility adapter of actionText; no other view reads it.
    if (enabledChanged != 0L) {
        ViewBindingAdapters.visibility(this.actionText, enabled);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
        TextBindingAdapters.setText(this.priceText, priceLabel);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // onClick has no setter in PriceSummaryBinding, so it is stored here directly with bit 0x1.
    // Ids 4, 8 and 3 go through setAmount, setEnabled and setCount, and any other id returns
    // false.
    if (25 == variableId) {
      mOnClick = (Function0) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    }
    else if (4 == variableId) {
      // These casts unbox, so a null value under id 4, 8 or 3 throws NullPointerException.
      setAmount((Double) variable);
    }
    else if (8 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      if (3 != variableId) {
        return false;
      }
      setCount((Integer) variable);
    }
    return true;
  }

  @Override
  public final void setCount(int Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
  @Override
  public final void setAmount(double Amount) {
    this.mAmount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public final void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
}
