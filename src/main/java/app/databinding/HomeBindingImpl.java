/*
 * Binds the home layout to a HomeViewModel by showing or hiding its ComposeView according to the
 * view model's loading StateFlow. Bit 0x1 marks a new loading value, 0x2 a new view model and 0x4
 * a full rebind; executeBindings clears them and, when any is set, re-registers the flow and
 * applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solvofen.lumiapp.home.HomeViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import adapters.BindingAdapters;

public final class HomeBindingImpl extends HomeBinding {

    /**
     * Places the view with this id at slot 2 of the bindings array.
     */
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(2131362325, 2);
    }

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the tree under root: slot 0 is the root
        // ConstraintLayout, 1 the ComposeView and 2 the id-mapped FragmentContainerView, which is
        // cast but not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, SPARSE_ID_MAP));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1]
        );
        final FragmentContainerView view1 = (FragmentContainerView) bindings[2];
        // Clearing the tags frees them after lookup; setRootTag links root to this binding, and
        // invalidateAll then replaces the initial -1 flags with 0x4 and schedules the first pass.
        this.composeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingFlowGetValueBoolean = false;
        Boolean viewModelLoadingFlowGetValue = null;
        MutableStateFlow viewModelLoadingFlow = null;
        HomeViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the flow, which is observed under local field 0, the id
        // that onFieldChange routes to onChangeViewModelLoadingFlow.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelLoadingFlow = viewModel.getLoadingFlow();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoadingFlow);


            if (viewModelLoadingFlow != null) {
                viewModelLoadingFlowGetValue = (Boolean) viewModelLoadingFlow.getValue();
            }
            // safeUnbox maps a missing view model, a missing flow or a null value to false, so an
            // unbound binding passes false to setVisible.
            viewModelLoadingFlowGetValueBoolean = safeUnbox(viewModelLoadingFlowGetValue);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisible(this.composeView, viewModelLoadingFlowGetValueBoolean);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoadingFlow((kotlinx.coroutines.flow.StateFlow) observable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingFlow(kotlinx.coroutines.flow.StateFlow loadingFlow, int fieldId) {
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
            this.mViewModel = (HomeViewModel) variable;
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

    // dirty flag
    public long mDirtyFlags = -1L;
}
