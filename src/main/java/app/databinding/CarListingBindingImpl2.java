/*
 * Binds the car listing layout to a CarListingViewModel: it locates its views, wires click
 * handlers to view model calls and keeps a result count label in step with a StateFlow of the car
 * count. Dirty bit 0x1 marks a new count, 0x2 a new view model and 0x4 a full rebind;
 * executeBindings clears them and updates only the views whose mask matches. Sort and apply
 * listeners and the list setup are applied only on a full rebind, while the filter icon action
 * follows the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import adapters.RecyclerBindingAdapters;
import callback.ActionListener;
import listeners.Clickable;
import textinput.TextBindingAdapters;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

import kotlin.jvm.functions.Function0;

public final class CarListingBindingImpl2 extends CarListingBinding2 implements Clickable.ClickCallback, ActionListener.Listener {

    /**
     * Maps view ids to the fixed slots 7 to 14 of the array that mapBindings fills, so views found
     * by id land at known indexes.
     */
    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();
    @NonNull
    public final Button applyButton;
    /**
     * Both are created once in the constructor and call back into this binding with a source id, 2
     * for sort and 1 for apply, which the callbacks ignore.
     */
    public final Clickable sortClickListener;
    public final ActionListener applyClickListener;

    static {
        SPARSE_ID_MAP.put(2131362447, 7);
        SPARSE_ID_MAP.put(2131362857, 8);
        SPARSE_ID_MAP.put(2131362937, 9);
        SPARSE_ID_MAP.put(2131362726, 10);
        SPARSE_ID_MAP.put(2131362224, 11);
        SPARSE_ID_MAP.put(2131362778, 12);
        SPARSE_ID_MAP.put(2131362936, 13);
        SPARSE_ID_MAP.put(2131362779, 14);
    }

    public CarListingBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root into a 15-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, SPARSE_ID_MAP));
    }

    private CarListingBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on fixed slots: 6 is the sort button, 1 the filter icon, 4 and 5 the two
        // lists, 2 the count label and 3 the apply button.
        super(bindingComponent, root, (Button) bindings[6]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
        );
        final Guideline guideline1 = (Guideline) bindings[11];
        final NestedScrollView nestedScrollView1 = (NestedScrollView) bindings[7];
        final Guideline guideline2 = (Guideline) bindings[10];
        final TextView textView1 = (TextView) bindings[12];
        final TextView textView2 = (TextView) bindings[14];
        final TextView textView3 = (TextView) bindings[8];
        final View view1 = (View) bindings[13];
        final View view2 = (View) bindings[9];
        // Clearing the tags frees them once lookup is done; setRootTag then links root back to
        // this binding.
        this.sortButton.setTag(null);
        this.filterIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.applyButton = (Button) bindings[3];
        this.applyButton.setTag(null);
        this.carList.setTag(null);
        this.suggestionList.setTag(null);
        this.resultCountText.setTag(null);
        setRootTag(root);
        this.sortClickListener = new Clickable(this, 2);
        this.applyClickListener = new ActionListener(this, 1);
        // Replaces the field's initial -1 with 0x4 alone, which still matches every mask, so the
        // first pass runs every block.
        invalidateAll();
    }

    /**
     * Clears filters with false on the bound view model; with none bound, as before the first
     * setVariable, the click does nothing.
     */
    @Override
    public final void invokeCallback(int sourceId) {
        CarListingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clearFilters(false);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        CarListingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.emitFilterEvent();
        }
    }

    /**
     * Filter icon action: if the filter-active flow holds true it sends NavigateBack, otherwise it
     * emits a filter event. value must be set first, and the flow must hold a non-null Boolean
     * because the value is unboxed.
     */
    public static final class ToggleSearchAction implements Function0 {

        public CarListingViewModel value;

        @Override
        public final Object invoke() {
            CarListingViewModel viewModel = value;
            if ((Boolean) viewModel.getFilterActive().getValue()) {
                viewModel.sendAction(com.solvofen.lumiapp.home.listing.ui.ListingEvent.NavigateBack.INSTANCE);
            } else {
                viewModel.emitFilterEvent();
            }
            return null;
        }

    }

    @Override
    public final void executeBindings() {
        // The flags are swapped out under the lock, so bits set by changes during this pass stay
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resultCountTextGetResourcesGetQuantityStringCarListResultCountViewModelGetCarListCountGetValueInteger01SizeInt0 = null;
        kotlinx.coroutines.flow.StateFlow carListCountGetValue = null;
        Integer viewModelCarListCountGetValue01Size = 0;
        CarListingViewModel viewModel = mViewModel;
        ToggleSearchAction viewModelToPassTo = null;

        // Mask 7 matches any bit, so a count change, a new view model or a full rebind each
        // re-reads the count.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                carListCountGetValue = viewModel.getCarListCount();
            }
            // Observes the flow under local field 0, the id that onFieldChange routes to
            // onChangeViewModelCarListCount.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, carListCountGetValue);
            if (carListCountGetValue != null) {
                // Without a view model the count stays 0 and the label gets the zero-quantity
                // string; the cast needs the flow to hold a non-null Integer.
                viewModelCarListCountGetValue01Size = (Integer) carListCountGetValue.getValue();
            }
            this.resultCountText.getResources().getQuantityString(2131886096, viewModelCarListCountGetValue01Size.intValue(), viewModelCarListCountGetValue01Size);
            resultCountTextGetResourcesGetQuantityStringCarListResultCountViewModelGetCarListCountGetValueInteger01SizeInt0 = this.resultCountText.getResources().getQuantityString(2131886096, viewModelCarListCountGetValue01Size.intValue(), viewModelCarListCountGetValue01Size);
            // Mask 6 means a new view model or a full rebind; the cached ToggleSearchAction is
            // reused and repointed at the current view model. Example: a count change alone gives
            // flags 0x1, so both this block and the filter icon update are skipped.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                ToggleSearchAction toggleSearchAction = filterAction;
                if (toggleSearchAction == null) {
                    toggleSearchAction = new ToggleSearchAction();
                    filterAction = toggleSearchAction;
                }
                toggleSearchAction.value = viewModel;
                viewModelToPassTo = toggleSearchAction;
            }
        }
        // Only invalidateAll sets 0x4, so these run once per full rebind, not each time a new view
        // model is set.
        if ((dirtyFlags & 0x4) != 0) {
            BindingAdapters.setOnClick(this.sortButton, sortClickListener);
            this.applyButton.setOnClickListener(applyClickListener);
            RecyclerBindingAdapters.configure(this.carList);
            RecyclerBindingAdapters.configure(this.suggestionList);
        }
        if ((dirtyFlags & 6) != 0) {
            // With no view model bound, null is passed.
            BindingAdapters.setOnClick(this.filterIcon, viewModelToPassTo);
        }
        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapters.setText(this.resultCountText, resultCountTextGetResourcesGetQuantityStringCarListResultCountViewModelGetCarListCountGetValueInteger01SizeInt0);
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
                return onChangeViewModelCarListCount((kotlinx.coroutines.flow.StateFlow) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true makes the library schedule a rebind, which then sees bit 0x1 and refreshes
     * only the count registration and text.
     */
    private boolean onChangeViewModelCarListCount(kotlinx.coroutines.flow.StateFlow carListCount, int fieldId) {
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
        // Only id 35 is accepted; other ids return false. The model is stored before bit 0x2 is
        // set, so the scheduled pass reads the new one.
        if (35 == variableId) {
            this.mViewModel = (CarListingViewModel) variable;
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

    public ToggleSearchAction filterAction;
    // dirty flag
    public long mDirtyFlags = -1L;
}
