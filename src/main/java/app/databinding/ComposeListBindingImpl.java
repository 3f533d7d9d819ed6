/*
 * Binding for a layout with an included app bar and a ComposeView that tracks dirty state but
 * pushes nothing into views. invalidateAll marks it dirty and requests a rebind, and
 * executeBindings only clears the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.solvofen.lumiapp.home.offers.OffersViewModel;

public final class ComposeListBindingImpl extends ComposeToolbarBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not call invalidateAll; 2 is the only other value
     * set here.
     */
    public long mDirtyFlags;

    public ComposeListBindingImpl(DataBindingComponent bindingComponent, View view, AppBarBinding includedToolbar, ComposeView composeView) {
        super(bindingComponent, view, includedToolbar, composeView);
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

    /**
     * Returns false because no observable fields are registered, so no change can mark this
     * binding dirty.
     */
    @Override
    public final boolean onFieldChange(int param, Object changeState, int index) {
        return false;
    }

    /**
     * Accepts only variable id 35; the cast throws ClassCastException if that value is not an
     * OffersViewModel, while null passes.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if(35 == variableId) {
            OffersViewModel offersViewModel = (OffersViewModel)value;
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361982, 1);
        sViewsWithIds.put(2131362117, 2);
    }
}
