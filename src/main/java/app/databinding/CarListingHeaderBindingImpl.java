/*
 * Binds a listing header to a CarListingViewModel: the title follows the criteria LiveData, the
 * close button's activated state follows the filter-active StateFlow, and the close button and
 * divider get actions that send navigation events. Four dirty bits drive executeBindings: 0x1
 * criteria changed, 0x2 filter flag changed, 0x4 view model set, 0x8 full rebind. Views arrive
 * ready through the constructor, and because the flags start at 0 and invalidateAll is not called
 * there, nothing binds until setViewModel, setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvofen.lumiapp.home.listing.ui.CarListingViewModel;

import kotlin.jvm.functions.Function0;

import adapters.BindingAdapters;
import textinput.TextBindingAdapters;

public final class CarListingHeaderBindingImpl extends CarListingHeaderBinding  {

    public static final SparseIntArray SPARSE_ID_MAP = new SparseIntArray();

    static {
        SPARSE_ID_MAP.put(2131362419, 4);
        SPARSE_ID_MAP.put(2131362339, 5);
    }

    public CarListingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, final ImageButton backBtn, final TextView sortSheetTitle, final View sortSheetTxtDivider) {
        super(bindingComponent, root, backBtn, sortSheetTitle, sortSheetTxtDivider );
    }

    @Override
    public final void executeBindings() {
        // The flags are swapped out under the lock, so bits set during this pass stay pending for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFilterActiveGetValueBooleanP = false;
        CarListingViewModel viewModel = mViewModel;
        String viewModelCriteriaLiveDataGetValue = null;
        SelectReturnAction viewModelNavigateBackToPassTo = null;
        SelectPickupAction viewModelNavigateToSearchToPassTo = null;

        // Mask 0xf matches any bit, and the inner masks then pick what to recompute. Example: a
        // criteria update alone gives 0x1, which matches 0xd but not 0xc or 0xe, so only the title
        // is re-read.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                androidx.lifecycle.LiveData viewModelCriteriaLiveData = null;
                if (viewModel != null) {
                    // read viewModel.criteriaLiveData
                    viewModelCriteriaLiveData = viewModel.getCriteriaLiveData();
                }
                // observe the live data as local field 0, replacing any earlier observer
                // Registration is skipped when slot 0 already observes
                // this same live data. Rebinding with an unchanged view model therefore
                // keeps its listener.
                updateLiveDataRegistration(0, viewModelCriteriaLiveData);

                // With no view model or a null value, the title text stays null.
                if (viewModelCriteriaLiveData != null) {
                    // read viewModel.criteriaLiveData.getValue()
                    viewModelCriteriaLiveDataGetValue = (String) viewModelCriteriaLiveData.getValue();
                }
            }
            // Only a new view model or a full rebind (mask 0xc) refreshes the two actions; each is
            // created once, cached in its field and repointed at the current view model.
            if ((dirtyFlags & 0xc) != 0 && viewModel != null) {
                SelectPickupAction pickupAction = selectPickupAction;
                if (pickupAction == null) {
                    pickupAction = new SelectPickupAction();
                    selectPickupAction = pickupAction;
                }
                pickupAction.value = viewModel;
                viewModelNavigateToSearchToPassTo = pickupAction;
                SelectReturnAction returnAction = selectReturnAction;
                if (returnAction == null) {
                    returnAction = new SelectReturnAction();
                    selectReturnAction = returnAction;
                }
                returnAction.value = viewModel;
                viewModelNavigateBackToPassTo = returnAction;
            }
            // Mask 0xe means filterActive, view model or full rebind. Uses local field 1, the id
            // onFieldChange routes to onChangeViewModelFilterActive.
            if ((dirtyFlags & 0xe) != 0) {
                kotlinx.coroutines.flow.StateFlow viewModelFilterActive = null;
                if (viewModel != null) {
                    // read viewModel.filterActive
                    viewModelFilterActive = (kotlinx.coroutines.flow.StateFlow) viewModel.getFilterActive();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelFilterActive);
                // safeUnbox turns a missing flow or a null value into false, so the close button
                // is shown as not activated.
                viewModelFilterActiveGetValueBooleanP = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterActive != null ? (Boolean) viewModelFilterActive.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xe) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {
                this.closeButton.setActivated(viewModelFilterActiveGetValueBooleanP);
            }
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The close button gets the NavigateToSearch action and the divider gets the
            // NavigateToHome action; with no view model both receive null.
            BindingAdapters.setOnClick(this.closeButton, viewModelNavigateToSearchToPassTo);
            BindingAdapters.setOnClick(this.divider, viewModelNavigateBackToPassTo);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextBindingAdapters.setText(this.titleText, viewModelCriteriaLiveDataGetValue);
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
                // Assigns 0x8, replacing any pending bits; 0x8 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes by local field id: 0 is the criteria LiveData and 1 the filter-active flow; other ids
     * are not handled and return false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData criteriaLiveData = (androidx.lifecycle.LiveData) observable;
                return onChangeViewModelCriteriaLiveData(fieldId);
            }
            case 1: {
                return onChangeViewModelFilterActive((kotlinx.coroutines.flow.StateFlow) observable, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelCriteriaLiveData(int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2 so that only the activated state is recomputed; returning true lets the library
     * schedule a rebind.
     */
    private boolean onChangeViewModelFilterActive(kotlinx.coroutines.flow.StateFlow filterActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 35 and forwards it to setViewModel; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((CarListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x4, so the scheduled pass reads it; 0x4 matches all
     * three inner masks, which re-registers both observers and rebuilds the actions. A null model
     * is accepted and leaves the title and actions null.
     */
    @Override
    public final void setViewModel(CarListingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * Sends NavigateToSearch to value, which executeBindings sets before handing the action to a
     * view.
     */
    public static final class SelectPickupAction implements Function0 {

        public CarListingViewModel value;

        @Override
        public final Object invoke() {
            value.sendAction(com.solvofen.lumiapp.home.listing.ui.ListingEvent.NavigateToSearch.INSTANCE);
            return null;
        }

    }
    /**
     * Same shape, but sends NavigateToHome.
     */
    public static final class SelectReturnAction implements Function0 {

        public CarListingViewModel value;

        @Override
        public final Object invoke() {
            value.sendAction(com.solvofen.lumiapp.home.listing.ui.ListingEvent.NavigateToHome.INSTANCE);
            return null;
        }

    }
    /**
     * Kept across passes, so a changed view model reuses the same action objects.
     */
    public SelectPickupAction selectPickupAction;
    public SelectReturnAction selectReturnAction;
    // dirty flag
    public long mDirtyFlags;
}
