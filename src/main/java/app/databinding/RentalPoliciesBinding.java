/*
 * Concrete binding for the rental policies screen that binds nothing: it tracks only a dirty flag,
 * accepts a view model under variable id 35 without using it, and clears the flag whenever a
 * rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.solvofen.lumiapp.home.details.ui.RentalPoliciesViewModel;

public final class RentalPoliciesBinding extends BaseComposeBinding {
  // view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361982, 1);
    sViewsWithIds.put(2131362117, 2);
  }

  /**
   * Read and written only inside synchronized (this); any non-zero value means a rebind is
   * pending.
   */
  public long mDirtyFlags;

  public RentalPoliciesBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppBarBinding includedToolbar,
      final ComposeView composeView) {
    super(bindingComponent, root, includedToolbar, composeView);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 marks everything dirty; requestRebind then schedules executeBindings, which resets
        // the flags to 0 so hasPendingBindings turns false again.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so every change report is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A value of another type under id 35 fails the cast with a ClassCastException; any other id
    // leaves the binding untouched and returns false.
    if (35 == variableId) {
      // the view model is only type-checked; nothing in this layout is bound to it
      final RentalPoliciesViewModel viewModel = (RentalPoliciesViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
