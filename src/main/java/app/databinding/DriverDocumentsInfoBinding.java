/*
 * Binding for a driver-documents info layout, built on ComposeHostBinding with an app-bar header
 * and a ComposeView. Its passes set no view state, and it accepts only the view model variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;

import com.solvofen.lumiapp.home.booking.ui.DriverDocumentsInfoViewModel;

public final class DriverDocumentsInfoBinding extends ComposeHostBinding {

  /**
   * header_section and action_view are listed for slots 1 and 2, but the constructor receives its
   * views as arguments rather than through mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header_section, 1);
    sViewsWithIds.put(R.id.action_view, 2);
  }

  /**
   * Starts at 0 because the constructor never calls invalidateAll, so nothing is pending until
   * invalidateAll sets the 2 bit.
   */
  public long mDirtyFlags;

  public DriverDocumentsInfoBinding(DataBindingComponent bindingComponent, View root, AppBarBinding includedLayout,
      ComposeView composeView) {
    super(bindingComponent, root, includedLayout, composeView);
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the flags, since there is no view state to apply.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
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
    // Any id other than 35 returns false. A value of another type under 35 fails the cast with
    // ClassCastException.
    if (35 == variableId) {
      // the view model is only type-checked; this layout binds nothing from it
      DriverDocumentsInfoViewModel viewModel = (DriverDocumentsInfoViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
