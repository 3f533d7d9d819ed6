/*
 * Binds a booking view model to a single book button. setVariable stores the view model, sets a
 * dirty bit and requests a rebind. executeBindings then points the button at a reused
 * MyBookingCallback that sends a navigate-to-support action to that view model. dirtyFlags starts
 * at zero and the constructor does not invalidate, so nothing is bound until a variable is set or
 * invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.home.mybooking.MyBookingNavAction;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;

import adapters.BindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyBookingItemBinding2 extends MyBookingBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public MyBookingCallback clickCallback;

  // Dirty flags
  public long dirtyFlags;

  static {
    // Id-only views are mapped to slots 2, 3 and 4; none is bound to a variable.
    sViewsWithIds.put(2131362340, 2);
    sViewsWithIds.put(2131362764, 3);
    sViewsWithIds.put(2131362765, 4);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final MyBookingViewModel viewModel = this.viewModel;
    // Bit 0x1 is a new view model and 0x2 a full invalidation; mask 3 covers both. Example:
    // setVariable(35, vm) gives 0x1, so the listener is refreshed with vm and set on the button.
    final long viewModelDirty = dirtyFlags & 3L;
    MyBookingCallback clickListener;
    // A null view model yields a null listener, which still replaces the button's earlier one.
    if (viewModelDirty != 0L && viewModel != null) {
      clickListener = this.clickCallback;
      if (clickListener == null) {
        clickListener = new MyBookingCallback();
        this.clickCallback = clickListener;
      }
      clickListener.value = viewModel;
    } else {
      clickListener = null;
    }

    if (viewModelDirty != 0L) {
      BindingAdapters.setOnClick(this.bookButton, clickListener);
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
      // Only 0x2, which mask 3 includes, so the next pass rebinds the button.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 35 carries the view model; any other id returns false.
    if (35 == variableId) {
      this.viewModel = (MyBookingViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Receives the button directly instead of mapping a root view, and does not call invalidateAll.
   */
  public MyBookingItemBinding2(final DataBindingComponent bindingComponent, final View root,
      final Button bookButton) {
    super(bindingComponent, root, bookButton);
  }

  // Listener Stub Implementations
  public static final class MyBookingCallback implements Function0<Unit> {
    public MyBookingViewModel value;

    @Override
    public Unit invoke() {
      // Sends the support navigation action to the view model set at the last bind.
      this.value.sendAction(MyBookingNavAction.NavToSupport.INSTANCE);
      return null;
    }
  }
}
