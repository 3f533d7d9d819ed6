package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.e_2;

/**
 * No j() call in the constructor and dirtyFlags starts at 0, so i() stays false until j() is
 * called.
 */
public final class ComposeSectionBinding extends ComposeSectionBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty flags
  public long dirtyFlags;

  static {
    sViewsWithIds.put(2131361982, 1);
    sViewsWithIds.put(2131362108, 2);
  }

  @Override
  public final void d() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the flags.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean i() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    o();
  }

  @Override
  public final boolean m(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final boolean s(int variableId, Object variable) {
    // Accepts any variable id and ignores the value.
    return true;
  }

  public ComposeSectionBinding(final e_2 bindingComponent, final View root,
      final AppBarBinding headerBinding, final ComposeView composeView) {
    super(bindingComponent, root, headerBinding, composeView);
  }
}
