/*
 * Shows a paid or unpaid status. One nullable Boolean picks two string resources for primaryText
 * and secondaryText and a background tint color for the root layout. setValue stores the flag,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits; when either bit is set, it resolves both strings and the tint and applies
 * all three.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;
import textinput.TextBindingAdapters;

public final class PaidStatusBinding extends StatusTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // checkmark_image is located only by id, at slot 3, and is kept in no field. Slots 0 to 2 are
    // the root and the two texts.
    sViewsWithIds.put(R.id.checkmark_image, 3);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public PaidStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PaidStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    // The root is kept as a field because executeBindings tints its background.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean value = mValue;
    long valueChanged = dirtyFlags & 0x3L;
    String primary;
    String secondary;
    int tint;

    if (valueChanged != 0L) {
        // safeUnbox turns a null value into false, so an unset or null flag renders the unpaid
        // strings and tint.
        boolean isPaid = safeUnbox(value);
        if (valueChanged != 0L) {
            dirtyFlags |= isPaid ? 168L : 84L;
        }
        primary = primaryText.getResources().getString(isPaid ? 2132017540 : 2132018079);
        secondary = secondaryText.getResources().getString(isPaid ? 2132017538 : 2132017805);
        ConstraintLayout layout;
        int colorRes;
        if (isPaid) {
            layout = this.rootLayout;
            colorRes = 2131100473;
        } else {
            layout = this.rootLayout;
            colorRes = 2131100532;
        }
        // The color resource is resolved through the root layout, and the result is packed as a
        // plain int.
        tint = getColorFromResource(layout, colorRes);
    } else {
        primary = null;
        tint = 0;
        secondary = null;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
        // setBackgroundTintList exists only from API 21, so on older devices only the two texts
        // change.
        if (getBuildSdkInt() >= 21) {
            this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(tint));
        }
        // When no change bits are set, this block is skipped, so the null strings and zero tint
        // from the else branch are never applied.
        TextBindingAdapters.setText(this.primaryText, primary);
        TextBindingAdapters.setText(this.secondaryText, secondary);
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
    boolean variableSet = true;
    // Only variable id 1 is accepted, and it is routed through setValue; other ids return false.
    if (1 == variableId) {
      setValue((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setValue(Boolean Value) {
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
