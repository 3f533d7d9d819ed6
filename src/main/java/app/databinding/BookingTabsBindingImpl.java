/*
 * Binds a booking tabs layout to a BookingSummaryViewModel2 and shows the compose view only while
 * the view model's loading flow holds true. setVariable stores the view model and marks it dirty.
 * onFieldChange marks the loading flow dirty when it emits. executeBindings takes and clears the
 * flags under lock, re-registers the flow in observable slot 0 and applies its value. Bit 1 means
 * the flow changed, bit 2 the view model changed and bit 4 a full refresh, and every path checks
 * mask 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryViewModel2;

import adapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;

public final class BookingTabsBindingImpl extends BookingTabsBinding {
    /**
     * Maps layout view ids to slots 2 through 5 of the array mapBindings returns; slot 0 holds the
     * root layout and slot 1 the compose view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to bit 4.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background_colour, 2);
        sparseIntArray.put(R.id.tabs, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.view_pager, 5);
    }

    public BookingTabsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus five views, and the private constructor consumes the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BookingTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout, so it is wrapped in its own AppBarBinding, or null when
        // that view is absent; slot 4 is not passed on.
        super(bindingComponent, root, bindings[2] != null ? AppBarBinding.bind((View) bindings[2]) : null, (ComposeView) bindings[1], (ViewPager2) bindings[5], (TabLayout) bindings[3]);
        this.composeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags on the bound views are cleared first, then setRootTag attaches this binding to the
        // root, and invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone runs every branch in executeBindings, because
            // each branch checks mask 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 35 is accepted and stored as the view model; any other id returns
        // false.
        if (35 != variableId) {
            return false;
        }
        this.mViewModel = (BookingSummaryViewModel2) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset inside the lock, so a change flagged while the bind runs is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookingSummaryViewModel2 viewModel = this.mViewModel;
        boolean localViewModelLoadingStateValueSafeUnboxed = false;
        if ((7 & dirtyFlags) != 0) {
            StateFlow loadingState;
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            } else {
                loadingState = null;
            }
            // Re-registers slot 0 with the current view model's flow, so setting a new view model
            // moves the observation to that view model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingState);
            // safeUnbox turns a null value, including the case of no view model, into false, so
            // the compose view gets false until loading reports true.
            localViewModelLoadingStateValueSafeUnboxed = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
        }
        if ((7 & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.composeView, localViewModelLoadingStateValueSafeUnboxed);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of slot 0, the loading flow's value, sets bit 1; returning true tells the
        // base class that a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
