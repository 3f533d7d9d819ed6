/*
 * Shows or hides a splash progress bar according to the view model's loading StateFlow. Bit 0x1
 * marks a new loading value, 0x2 a new view model and 0x4 a full rebind. executeBindings takes and
 * clears the flags under the lock, re-registers the flow and passes the unboxed value to setShown.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solvofen.lumiapp.splash.SplashViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import adapters.BindingAdapters;

public final class SplashBindingImpl2 extends SplashBinding  {

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValueBoolean = false;
        Boolean viewModelLoadingGetValue = null;
        MutableStateFlow<Boolean> viewModelLoading = null;
        SplashViewModel viewModel = mViewModel;

        // Any of the three bits recomputes; a loading change alone re-registers the same flow and
        // re-reads its value.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            // Uses local field id 0, the id onFieldChange() routes to onChangeViewModelLoading.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


            if (viewModelLoading != null) {
                viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
            }
            // safeUnbox gives false when there is no view model or the value is null, so the
            // progress bar then gets false.
            viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setShown(this.progressBar, viewModelLoadingGetValueBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns 0x4, replacing any pending bits; 0x4 alone matches mask 7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 is routed; other ids return false.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true makes the library schedule a rebind that sees bit 0x1; other field ids are
     * ignored.
     */
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow loading, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted, and other ids return false; the model is stored before bit 0x2
        // is set, so the scheduled pass reads it.
        if (35 == variableId) {
            this.mViewModel = (SplashViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(35);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor does not call invalidateAll(), and mDirtyFlags starts at 0. Nothing is pending
     * until setVariable() or invalidateAll().
     */
    public SplashBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, final FrameLayout container, final ProgressBar progressBar)  {
        super(bindingComponent, root, container, progressBar );
    }
    // dirty flag
    public long mDirtyFlags;
}
