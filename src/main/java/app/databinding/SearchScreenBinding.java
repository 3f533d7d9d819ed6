/*
 * Binds a search form to a SearchViewModel. It wires click and text-watcher handlers once and
 * mirrors four view model flows onto the views. The flows live in observable slots 0 to 3:
 * onFieldChange turns an emission from slot n into dirty bit 1<<n, setVariable sets bit 16 for a
 * new view model, and invalidateAll sets bit 32. executeBindings reads the flags under lock,
 * re-registers each flow whose bits matched and pushes the values to the switch, tabs, progress
 * bar, return group, clear button and search button. Clicks come back through onClick with the
 * callback's number and become actions sent to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria;
import com.solvofen.lumiapp.home.search.DropOffChargesSheetNavigation;
import com.solvofen.lumiapp.home.search.SearchViewModel;
import com.solvofen.lumiapp.home.search.SelectBranchAction;
import com.solvofen.lumiapp.home.search.SelectDateAction;
import com.solvofen.lumiapp.home.search.SelectTimeAction;

import adapters.BindingAdapters;
import adapters.TextViewBindingAdapters;
import callback.ActionListener;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements both listener interfaces, so every callback object created below routes back to this
 * binding's onClick with its own number.
 */
public final class SearchScreenBinding extends SearchBinding implements ActionListener.Listener, ClickHandler.ClickCallback {
    /**
     * Assigns slots 19 to 26 of the mapBindings array to views found by id; slots 0 to 18 are
     * filled without this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a view model and reused afterwards; only its view model
     * reference is replaced.
     */
    public DropOffChargesListener dropOffChargesListener;
    /**
     * Bit 1 is the drop-off flow in slot 0, bit 2 the search-button flow, bit 4 the
     * branches-loading flow, bit 8 the switch flow in slot 3, bit 16 the view model and bit 32 a
     * full refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Each callback carries a fixed number passed back to onClick: 1 promo input, 2 search input,
     * 3 direct-flight switch, 4 depart input, 5 return input, 6 origin input, 7 destination input.
     */
    public final ActionListener mCallback1;
    public final ActionListener mCallback2;
    public final ClickHandler mCallback3;
    public final ActionListener mCallback4;
    public final ActionListener mCallback5;
    public final ActionListener mCallback6;
    public final ActionListener mCallback7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.solvofen.lumiapp.R.id.pagerHeader, 19);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.viewPager, 20);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.tabOne, 21);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.tabTwo, 22);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.divider, 23);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.header_fragment, 24);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.titleView, 25);
        sparseIntArray.put(com.solvofen.lumiapp.R.id.composeFilters, 26);
    }

    public SearchScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover the root, the 18 views taken by index and the 8 views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that index; for example, slot 1 is the tab layout and
        // slot 18 is the search button.
        super(bindingComponent, root, (ComposeView) bindings[24], (ComposeView) bindings[26], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputLayout) bindings[14], (TextInputLayout) bindings[16], (SwitchMaterial) bindings[8], (TabLayout) bindings[1], (TextInputEditText) bindings[15], (TextInputEditText) bindings[17], (TextInputEditText) bindings[11], (TextInputEditText) bindings[13], (Group) bindings[7], (ImageView) bindings[19], (ImageView) bindings[9], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputLayout) bindings[10], (TextInputLayout) bindings[12], (Button) bindings[18]);
        this.searchInput.setTag(null);
        this.fromLayout.setTag(null);
        this.toLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.directFlightSwitch.setTag(null);
        this.tabLayout.setTag(null);
        this.originInput.setTag(null);
        this.destinationInput.setTag(null);
        this.departInput.setTag(null);
        this.returnInput.setTag(null);
        this.returnGroup.setTag(null);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is the one view this class keeps itself rather than through
        // SearchBinding.
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.promoInput.setTag(null);
        this.adultsLayout.setTag(null);
        this.childrenLayout.setTag(null);
        this.infantsLayout.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        this.mCallback5 = new ActionListener(this, 5);
        this.mCallback1 = new ActionListener(this, 1);
        this.mCallback6 = new ActionListener(this, 6);
        this.mCallback7 = new ActionListener(this, 7);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ActionListener(this, 2);
        this.mCallback4 = new ActionListener(this, 4);
        // Runs last, after the callbacks exist, because the first bind hands those callbacks to
        // the views.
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
            // Only bit 32 is set, yet every mask in executeBindings includes 32, so a full refresh
            // runs every branch and also installs the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 2 each go to a helper that sets bit 1, 2 or 4, and slot 3 sets bit 8 inline. Only
     * field id 0, a change of the flow's value, counts; any other field id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityBool(fieldId);
            case 1:
                return onChangeButtonEnabledBool(fieldId);
            case 2:
                return onChangeProgressBar(fieldId);
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (35 != variableId) {
            return false;
        }
        // Id 35 is the only variable accepted. Storing it sets bit 16, which every view-model
        // branch in executeBindings checks.
        this.viewModel = (SearchViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }

    public final boolean onChangeProgressBar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeButtonEnabledBool(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeVisibilityBool(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Function0 handed to the clear button; invoking it sends the drop-off charges sheet
     * navigation action to whichever view model it holds at that moment.
     */
    public static final class DropOffChargesListener implements Function0 {
        public SearchViewModel viewModel;

        @Override
        public final Object invoke() {
            this.viewModel.sendAction(DropOffChargesSheetNavigation.INSTANCE);
            return null;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel viewModel2 = this.viewModel;
        boolean visibilityBoolGet;
        boolean clearButtonVisible;
        boolean progressBarGet;
        DropOffChargesListener dropOffChargesListener2;
        boolean isSwitchCheckedGet;
        boolean isButtonEnabledBoolGet;
        // Mask 63 covers all six bits; when none is set, every value falls back to its default in
        // the else branch.
        if ((63 & dirtyFlags) != 0) {
            // Mask 49 is bits 1, 16 and 32: the drop-off flow emitted, a new view model was set,
            // or a full refresh is running.
            if ((dirtyFlags & 49) != 0) {
                StateFlow visibilityBool;
                boolean dropOffChargesEnabled;
                if (viewModel2 != null) {
                    visibilityBool = viewModel2.getDropOffToDifferentLocation();
                    dropOffChargesEnabled = viewModel2.dropOffChargesEnabled;
                } else {
                    dropOffChargesEnabled = false;
                    visibilityBool = null;
                }
                // Slot 0 follows the current view model's drop-off flow; the same getter also
                // feeds slot 3 further down, which drives the switch.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, visibilityBool);
                visibilityBoolGet = ViewDataBinding.safeUnbox(visibilityBool != null ? (Boolean) visibilityBool.getValue() : null);
                // The clear button shows only when drop-off charges are enabled and the flag is
                // true. For example, enabled with the flow at false gives false, and so does a
                // missing view model.
                clearButtonVisible = dropOffChargesEnabled & visibilityBoolGet;
            } else {
                visibilityBoolGet = false;
                clearButtonVisible = false;
            }
            // Mask 50 is bits 2, 16 and 32, for the search-button flow in slot 1.
            if ((dirtyFlags & 50) != 0) {
                StateFlow isButtonEnabledBool;
                if (viewModel2 != null) {
                    isButtonEnabledBool = viewModel2.getEnableSearchButton();
                } else {
                    isButtonEnabledBool = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isButtonEnabledBool);
                isButtonEnabledBoolGet = ViewDataBinding.safeUnbox(isButtonEnabledBool != null ? (Boolean) isButtonEnabledBool.getValue() : null);
            } else {
                isButtonEnabledBoolGet = false;
            }
            // Mask 52 is bits 4, 16 and 32, for the branches-loading flow in slot 2.
            if ((52 & dirtyFlags) != 0) {
                StateFlow progressBar2;
                if (viewModel2 != null) {
                    progressBar2 = viewModel2.getBranchesLoading();
                } else {
                    progressBar2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, progressBar2);
                progressBarGet = ViewDataBinding.safeUnbox(progressBar2 != null ? (Boolean) progressBar2.getValue() : null);
            } else {
                progressBarGet = false;
            }
            // The click listener is cached and only handed the current view model
            if ((48 & dirtyFlags) != 0 && viewModel2 != null) {
                // Mask 48 means a new view model or a full refresh.
                dropOffChargesListener2 = this.dropOffChargesListener;
                if (dropOffChargesListener2 == null) {
                    dropOffChargesListener2 = new DropOffChargesListener();
                    this.dropOffChargesListener = dropOffChargesListener2;
                }
                dropOffChargesListener2.viewModel = viewModel2;
            } else {
                // When mask 48 matches but there is no view model, this null is what the clear
                // button's click handler receives below.
                dropOffChargesListener2 = null;
            }
            // Mask 56 is bits 8, 16 and 32; slot 3 drives the direct-flight switch's checked
            // state.
            if ((56 & dirtyFlags) != 0) {
                StateFlow flowP;
                if (viewModel2 != null) {
                    flowP = viewModel2.getDropOffToDifferentLocation();
                } else {
                    flowP = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flowP);
                isSwitchCheckedGet = ViewDataBinding.safeUnbox(flowP != null ? (Boolean) flowP.getValue() : null);
            } else {
                isSwitchCheckedGet = false;
            }
        } else {
            isButtonEnabledBoolGet = false;
            visibilityBoolGet = false;
            isSwitchCheckedGet = false;
            clearButtonVisible = false;
            progressBarGet = false;
            dropOffChargesListener2 = null;
        }
        // Handlers are set only on a full refresh because they do not depend on the bound view
        // model; onClick reads this.viewModel when a click happens.
        if ((dirtyFlags & 32) != 0) {
            this.searchInput.setOnClickListener(this.mCallback2);
            TextViewBindingAdapters.setTextWatcher(this.fromLayout);
            TextViewBindingAdapters.setTextWatcher(this.toLayout);
            TextViewBindingAdapters.setTextWatcher(this.dateLayout);
            BindingAdapters.setClickHandler(this.directFlightSwitch, this.mCallback3);
            this.originInput.setOnClickListener(this.mCallback6);
            this.destinationInput.setOnClickListener(this.mCallback7);
            this.departInput.setOnClickListener(this.mCallback4);
            this.returnInput.setOnClickListener(this.mCallback5);
            this.promoInput.setOnClickListener(this.mCallback1);
            TextViewBindingAdapters.setTextWatcher(this.adultsLayout);
            TextViewBindingAdapters.setTextWatcher(this.childrenLayout);
            TextViewBindingAdapters.setTextWatcher(this.infantsLayout);
        }
        if ((56 & dirtyFlags) != 0) {
            SwitchMaterial directFlightSwitch2 = this.directFlightSwitch;
            // setChecked is called only when the switch's state differs from the flow's value.
            if (directFlightSwitch2.isChecked() != isSwitchCheckedGet) {
                directFlightSwitch2.setChecked(isSwitchCheckedGet);
            }
        }
        if ((52 & dirtyFlags) != 0) {
            // One progress flag drives both views: the tabs are gone while the branches load.
            BindingAdapters.setVisibility(this.tabLayout, !progressBarGet);
            BindingAdapters.setVisible(this.progressBar, progressBarGet);
        }
        if ((dirtyFlags & 49) != 0) {
            // The return group follows the drop-off flow directly, while the clear button also
            // needs drop-off charges to be enabled.
            BindingAdapters.setVisible(this.returnGroup, visibilityBoolGet);
            BindingAdapters.setVisible(this.clearButton, clearButtonVisible);
        }
        if ((dirtyFlags & 48) != 0) {
            BindingAdapters.setClickHandler(this.clearButton, dropOffChargesListener2);
        }
        if ((dirtyFlags & 50) != 0) {
            this.searchButton.setEnabled(isButtonEnabledBoolGet);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // The numbers match the callbacks created in the constructor; each case sends nothing when
        // no view model is set.
        switch (sourceId) {
            case 3:
                // The switch changes the criteria directly instead of sending an action.
                toggleDropOffLocation();
                return;
            case 1:
                SearchViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.sendAction(new SelectBranchAction(true));
                    return;
                }
                return;
            case 2:
                SearchViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.sendAction(new SelectBranchAction(false));
                    return;
                }
                return;
            case 4:
                SearchViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.sendAction(new SelectDateAction(true));
                    return;
                }
                return;
            case 5:
                SearchViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.sendAction(new SelectTimeAction(true));
                    return;
                }
                return;
            case 6:
                SearchViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.sendAction(new SelectDateAction(false));
                    return;
                }
                return;
            case 7:
                SearchViewModel viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.sendAction(new SelectTimeAction(false));
                    return;
                }
                return;
            default:
                return;
        }
    }


    /**
     * Flips the drop-off flag by reading the flow's current value, asking the criteria manager for
     * criteria with the opposite value and writing them to the criteria flow. For example, a
     * current value of true yields criteria built with false.
     */
    public final void toggleDropOffLocation() {
        SearchViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            StateFlow isSwitchChecked = viewModel2.getDropOffToDifferentLocation();
            if (isSwitchChecked != null) {
                boolean differentLocation = !((Boolean) isSwitchChecked.getValue());
                SearchCriteria criteria = viewModel2.getCriteriaManager().selectDropOfToDifferentLocation(differentLocation);
                viewModel2.getCriteriaFlow().setValue(criteria);
            }
        }
    }
}
