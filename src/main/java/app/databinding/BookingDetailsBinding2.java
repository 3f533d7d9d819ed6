/*
 * Binds a booking details layout whose root contains an included price breakdown layout. Four
 * variables are forwarded to that include and to the icon's click. Each setter stores its value in
 * the base class, sets its own dirty bit and requests a rebind. executeBindings pushes the changed
 * values into the included binding, re-targets the icon listener, and then runs the include's
 * bindings in the same pass. Invalidation, pending checks and the lifecycle owner are also
 * forwarded to the include so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvofen.lumiapp.home.details.DetailsCallback;
import com.solvofen.lumiapp.home.details.UiPriceBreakDown;

import adapters.BindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDetailsBinding2 extends BookingDetailsBinding {
  /**
   * Six binding slots; the include is declared inside the view at slot 0 and its binding fills
   * slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Created on the first bind that has a details callback and then reused; only its value field
   * changes.
   */
  public BreakdownToggleCallback breakdownCallback;

  // Dirty flags
  public long dirtyFlags = -1L;

  public final IncludedPriceBreakdownBinding priceBreakdownBinding;

  static {
    String[] layouts = {"include_price_breakdown"};
    sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558517});
    // Views known only by id are mapped to slots 3, 4 and 5 and are not bound to any variable
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362309, 3);
    sViewsWithIds.put(2131362308, 4);
    sViewsWithIds.put(2131362904, 5);
  }

  public BookingDetailsBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BookingDetailsBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    // Slot 2 holds the included layout's binding object rather than a view, hence the cast to a
    // binding type.
    this.priceBreakdownBinding = (IncludedPriceBreakdownBinding) bindings[2];
    // marks this binding as the container of the included one
    if (this.priceBreakdownBinding != null) {
      // Registers the included binding as contained by this one.
      setContainedBinding(this.priceBreakdownBinding);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Function0<Unit> onClick = this.mOnClick;
    final UiPriceBreakDown viewModelPriceSummary = this.mSummaryState;
    final boolean viewModelExpanded = this.mEnabled;
    final DetailsCallback externalLocalBreakdownItem = this.mDetailsState;
    // Bits: 0x1 onClick, 0x2 summary, 0x4 enabled, 0x8 details and 0x10 full invalidation; each
    // mask pairs one variable with the invalidation bit. Example: setSummary alone leaves 0x2, so
    // only summaryDirty is nonzero and only setDetails runs on the include.
    final long onClickDirty = 0x11L & dirtyFlags;
    final long summaryDirty = 0x12L & dirtyFlags;
    final long expandedDirty = 0x14L & dirtyFlags;
    final long detailsDirty = dirtyFlags & 0x18L;
    BreakdownToggleCallback toggleListener;
    // A null details callback leaves the listener null, and that null is still passed to the icon,
    // replacing any earlier listener.
    if (detailsDirty != 0L && externalLocalBreakdownItem != null) {
      toggleListener = this.breakdownCallback;
      if (toggleListener == null) {
        toggleListener = new BreakdownToggleCallback();
        this.breakdownCallback = toggleListener;
      }
      toggleListener.value = externalLocalBreakdownItem;
    } else {
      toggleListener = null;
    }

    if (detailsDirty != 0L) {
      BindingAdapters.setOnClick(this.iconImage, toggleListener);
    }
    if (onClickDirty != 0L) {
      this.priceBreakdownBinding.setOnRetry(onClick);
    }
    if (summaryDirty != 0L) {
      this.priceBreakdownBinding.setDetails(viewModelPriceSummary);
    }
    if (expandedDirty != 0L) {
      this.priceBreakdownBinding.setShowPolicy(viewModelExpanded);
    }
    // Runs after the include's setters so its views reflect this pass's values.
    executeBindingsOn(this.priceBreakdownBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    // Also reports work still pending in the included binding, so one check covers both.
    if (priceBreakdownBinding.hasPendingBindings()) {
      return true;
    }
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only 0x10, which every mask in executeBindings contains, so the next pass rebinds all
      // four variables.
      dirtyFlags = 16L;
    }
    priceBreakdownBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // None of the variables is observed, so changes arrive only through the setters and this
    // always reports none.
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding follows the same lifecycle.
    priceBreakdownBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 19, 23, 28 and 22 map to the four setters, and any other id returns false; a null value
    // for id 28 fails when unboxed to boolean.
    if (19 == variableId) {
      setOnClick((Function0) variable);
    }
    else if (23 == variableId) {
      setSummary((UiPriceBreakDown) variable);
    }
    else if (28 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      if (22 != variableId) {
        return false;
      }
      setDetails((DetailsCallback) variable);
    }
    return true;
  }

  @Override
  public final void setOnClick(Function0<Unit> OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void setDetails(DetailsCallback Details) {
    this.mDetailsState = Details;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public final void setSummary(UiPriceBreakDown Summary) {
    this.mSummaryState = Summary;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  // Listener Stub Implementations
  public static final class BreakdownToggleCallback implements Function0<Unit> {
    public DetailsCallback value;

    @Override
    public Unit invoke() {
      // Passes the icon click to the details callback set at the last bind.
      this.value.onAction();
      return null;
    }
  }
}
