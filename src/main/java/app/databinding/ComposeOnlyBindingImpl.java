/*
 * Binds a root ConstraintLayout that holds a single ComposeView, with no data flowing into views.
 * The public constructor has mapBindings locate the views in a two-slot array and the private one
 * wires them. invalidateAll then leaves bit 2 set until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.lumiapp.home.search.BranchesViewModel;

public final class ComposeOnlyBindingImpl extends ComposeOnlyBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public ComposeOnlyBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 2-element array: slot 0 is the root and slot 1 is the view whose id
        // sViewsWithIds maps to 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ComposeOnlyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Stores this binding on the root view so later lookups from that view return it.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int param, Object changeState, int index) {
        return false;
    }

    /**
     * Claims only variable id 35; a value that is not a BranchesViewModel throws
     * ClassCastException, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if(35 == variableId) {
            BranchesViewModel branchesViewModel = (BranchesViewModel)value;
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362117, 1);
    }
}
