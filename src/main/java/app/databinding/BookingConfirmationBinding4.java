/*
 * Binds a booking confirmation view model to a screen with one action button and one status image.
 * The view model sits in the base class field. setViewModel and emissions from its pending image
 * flow set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object lock and updates only the views whose bits are set. The button runs a
 * reused ClearStatusCallback that clears the pending image value, and the image is loaded from
 * that same flow.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel;

import adapters.BindingAdapters;
import adapters.ImageBindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BookingConfirmationBinding4 extends BookingConfirmationBindingBase {

  /**
   * Created on the first bind that has a view model and kept afterwards; later rebinds only swap
   * its value field, so the button keeps the same listener object.
   */
  public ClearStatusCallback clearCallback;

  // Dirty flags
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ImageView statusImage;

  public BookingConfirmationBinding4(final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Three slots are mapped from the root: 0 is the ConstraintLayout root, 1 the button and 2 the
    // image; no includes or id-only views are listed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private BookingConfirmationBinding4(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field is reserved, index 0, for the pending image flow registration.
    super(bindingComponent, root, 1);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionButton = (Button) bindings[1];
    this.actionButton.setTag(null);
    this.statusImage = (ImageView) bindings[2];
    this.statusImage.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x4, replacing the initial -1, so the first executeBindings binds both
    // views.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so a change that arrives during the bind sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final BookingConfirmationViewModel viewModel = this.viewModel;
    final long imageDirty = 7L & dirtyFlags;
    ClearStatusCallback clearListener;
    String viewModelPendingImageFlowGetValue;
    if (imageDirty != 0L) {
      // Bit 0x1 is an image flow emission, 0x2 a new view model and 0x4 a full invalidation; mask
      // 7 covers all three, mask 6 only the last two. Example: an emission alone gives 0x1, so 7&1
      // reloads the image while 6&1 is 0, and the button's current listener is left untouched.
      if ((dirtyFlags & 6L) != 0L && viewModel != null) {
        clearListener = this.clearCallback;
        if (clearListener == null) {
          clearListener = new ClearStatusCallback();
          this.clearCallback = clearListener;
        }
        clearListener.value = viewModel;
      } else {
        clearListener = null;
      }
      final MutableStateFlow viewModelPendingImageFlow = ((viewModel != null) ? viewModel.pendingImageFlow : null);
      // Moves the registration for local field 0 to the current flow, or to none when the view
      // model is null, so later emissions reach onFieldChange.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPendingImageFlow);
      viewModelPendingImageFlowGetValue = ((viewModelPendingImageFlow != null) ? (String) viewModelPendingImageFlow.getValue() : null);
    } else {
      viewModelPendingImageFlowGetValue = null;
      clearListener = null;
    }

    if ((dirtyFlags & 6L) != 0L) {
      BindingAdapters.setOnClick(this.actionButton, clearListener);
    }
    if (imageDirty != 0L) {
      // A missing view model or flow loads the image with a null value.
      ImageBindingAdapters.loadImage(this.statusImage, viewModelPendingImageFlowGetValue, null, true);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0 with field id 0 marks the image bit; any other pair reports no change.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only id 35 is handled; any other id returns false.
    if (35 == variableId) {
      setViewModel((BookingConfirmationViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(BookingConfirmationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }

  // Listener Stub Implementations
  public static final class ClearStatusCallback implements Function0<Unit> {
    public BookingConfirmationViewModel value;

    @Override
    public Unit invoke() {
      // Writes null into the pending image flow. value must have been set by a bind that had a
      // view model, or this dereference fails.
      this.value.pendingImageFlow.setValue(null);
      return null;
    }
  }
}
