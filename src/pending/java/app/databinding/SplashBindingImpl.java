/*
 * Binds the splash screen so the progress bar's visibility follows the view model's loading flow,
 * and the option group reports selection changes through one CheckedChangeListener. setVariable
 * stores the view model and sets bit 1, and onFieldChange sets bit 0 when the loading flow emits.
 * executeBindings then re-registers the flow in slot 0, reads it and updates visibility. It
 * attaches the listener only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.solvofen.lumiapp.splash.SplashViewModel;

import adapters.BindingAdapters;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import listeners.CheckedChangeListener;

public final class SplashBindingImpl extends SplashBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final CheckedChangeListener checkedChangeListener;
    // Bit 0: loading flow, bit 1: view model, bit 2: full rebind.
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing the flags under the lock keeps a flow change that lands mid-pass for the
            // next pass.
            this.dirtyFlags = 0;
        }
        SplashViewModel splashViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change re-reads the loading flow. For example, a
        // new view model sets bit 1, changed is 2, and the new model's flow replaces the old
        // registration.
        long changed = 7 & j;
        boolean z = false;
        if (changed != 0) {
            StateFlowImpl stateFlow = splashViewModel != null ? splashViewModel.loading : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            // A null view model, a null flow or a null value leaves z false.
            z = ViewDataBinding.safeUnbox(stateFlow != null ? (Boolean) stateFlow.getValue() : null);
        }
        // The listener never changes after construction, so it is attached only when the
        // full-rebind bit is set.
        if ((j & 4) != 0) {
            this.optionGroup.setOnCheckedChangeListener(this.checkedChangeListener);
        }
        if (changed != 0) {
            BindingAdapters.setVisible(this.loadingIndicator, z);
        }
    }

    public SplashBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 slots: the three views handed to the base class at 0 to 2, and views at 3 to 10 found
        // through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FrameLayout) objArr[0], (RadioGroup) objArr[1], (ProgressBar) objArr[2]);
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.optionGroup.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll requests the first rebind, so the listener exists when
        // executeBindings attaches it.
        this.checkedChangeListener = new CheckedChangeListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with the full-rebind bit alone. That bit still falls
            // within mask 7, so the loading flow is read as well.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Id 35 is the only variable accepted. The cast throws ClassCastException for a value that
        // is not a SplashViewModel.
        if (35 == i) {
            this.viewModel = (SplashViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(35);
            requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Slot 0 is the loading flow registered in executeBindings. Only field id 0 sets bit 0,
        // and true is returned only in that case.
        if (i != 0) {
            return false;
        }
        MutableStateFlow<Boolean> mutableStateFlow = (MutableStateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362412, 3);
        sViewsWithIds.put(2131362411, 4);
        sViewsWithIds.put(2131362410, 5);
        sViewsWithIds.put(2131362229, 6);
        sViewsWithIds.put(2131362233, 7);
        sViewsWithIds.put(2131362230, 8);
        sViewsWithIds.put(2131362231, 9);
        sViewsWithIds.put(2131362033, 10);
    }
}
