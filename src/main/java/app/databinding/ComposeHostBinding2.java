/*
 * Binds a ConstraintLayout root holding a ComposeView and exposes that view through the base
 * class. No variables or observed fields exist. invalidateAll sets a single dirty bit and
 * executeBindings only clears it, which keeps the standard rebind cycle running without updating
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeHostBinding2 extends ComposeOnlyBindingBase2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty flags
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131362440, 1);
  }

  public ComposeHostBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Two slots: 0 is the root and 1 the ComposeView mapped by its id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ComposeHostBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (ComposeView) bindings[1]);
    final ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    _boundView0.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set, so a rebind is pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is reported as handled, though no value is kept.
    return true;
  }
}
