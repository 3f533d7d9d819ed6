/*
 * Binding for a section made of a header binding and a ComposeView, built from parts already
 * resolved and passed to the constructor rather than by mapping a root view. It has no variables:
 * invalidateAll sets one dirty bit and executeBindings only clears it. dirtyFlags starts at zero
 * and the constructor does not invalidate, so nothing is pending until invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ComposeSectionBinding extends ComposeSectionBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty flags
  public long dirtyFlags;

  static {
    sViewsWithIds.put(2131361982, 1);
    sViewsWithIds.put(2131362108, 2);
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
    // Returns true for every id without storing the value.
    return true;
  }

  public ComposeSectionBinding(final DataBindingComponent bindingComponent, final View root,
      final AppBarBinding headerBinding, final ComposeView composeView) {
    super(bindingComponent, root, headerBinding, composeView);
  }
}
