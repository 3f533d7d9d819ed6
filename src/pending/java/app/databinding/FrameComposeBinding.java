package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.e_2;
import androidx.databinding.i_2;

public final class FrameComposeBinding extends ComposeFrameBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty flags
  public long dirtyFlags = -1L;

  static {
    // The one mapped id fills slot 1 of the two-slot array. Slot 0 is the root FrameLayout.
    sViewsWithIds.put(2131362688, 1);
  }

  public FrameComposeBinding(final e_2 bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, i_2.l(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FrameComposeBinding(final e_2 bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (ComposeView) bindings[1]);
    final FrameLayout _boundView0 = (FrameLayout) bindings[0];
    _boundView0.setTag(null);
    r(root);
    j();
  }

  @Override
  public final void d() {
    // Nothing is bound, so a pass only clears the flags.
    synchronized(this) {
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
      // Marks an initial pass so i() reports pending work until d() clears it.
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
}
