/*
 * Shows or hides the confirmation's credit-card texts from one Boolean. setValue stores it, marks
 * bit 0x1, notifies property 1 and requests a rebind; executeBindings then fills both texts from
 * string resources or clears them. The constructor maps three views, clears their tags and
 * invalidates all, so the first pass always runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;
import textinput.TextBindingAdapters;

/**
 * The confirmation's credit-card notice (layout include_credit_card_required): its texts while the value
 * (a card is required at the pick-up) is true, none otherwise. Flag bits: 0x1 value set, 0x2 full rebind.
 */
public final class IncludeCreditCardRequiredBindingImpl extends StatusTextBinding {

  /**
   * Starts at -1 so every bit, including both in the 0x3 mask, is set before the first pass.
   */
  public long mDirtyFlags = -1L;

  public IncludeCreditCardRequiredBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private IncludeCreditCardRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Both bits share one mask because either a new value or a full rebind needs both texts
    // rewritten together.
    if ((dirtyFlags & 0x3L) != 0L) {
      // safeUnbox turns a null value into false, so a value never set hides the texts the same way
      // an explicit false does.
      boolean required = safeUnbox(mValue);
      TextBindingAdapters.setText(primaryText,
          required ? primaryText.getResources().getString(R.string.confirmation_credit_card_required) : null);
      TextBindingAdapters.setText(secondaryText,
          required ? secondaryText.getResources().getString(R.string.confirmation_credit_card_required_message) : null);
    }
  }

  @Override
  public final void setValue(Boolean value) {
    this.mValue = value;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies id 1, the same id setVariable accepts, so anything observing this binding sees the
    // change.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      setValue((Boolean) variable);
      return true;
    }
    return false;
  }
}
