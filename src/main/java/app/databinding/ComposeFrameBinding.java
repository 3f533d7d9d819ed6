/*
 * Concrete binding for a FrameLayout that only hosts a ComposeView. It maps the view, clears the
 * root's tag and runs one empty binding pass, since there are no variables or expressions to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.R;

public final class ComposeFrameBinding extends ComposeOnlyBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // compose_view sits at slot 1 of the two-slot array; slot 0 is the FrameLayout root.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  public long mDirtyFlags = -1L;

  public ComposeFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ComposeFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ComposeView) bindings[1]
      );
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a pass only clears the flag that invalidateAll set.
      mDirtyFlags = 0L;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and stores nothing, so any variable set on this binding is
    // accepted and ignored.
    return true;
  }
}
