/*
 * Mirrors an UpdateProfileViewModel into a profile form and writes edits back. Six state flows are
 * registered in observer slots 0 to 5; a change in slot N sets bit 1 << N of mDirtyFlags, setting
 * the view model sets 64 and invalidateAll sets 128, and requestRebind later runs executeBindings.
 * executeBindings snapshots and clears the flags, rereads only the flows whose mask matches, and
 * pushes those values into their own views. Two inverse listeners copy typed names back into the
 * view model's flows, and three handlers forward clicks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.textfield.TextInputEditText;
import com.solvofen.lumiapp.common.analytics.Event;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.config.RemoteConfigsManager;
import com.solvofen.lumiapp.domain.model.SelectedDate;
import com.solvofen.lumiapp.login.ProfileAction;
import com.solvofen.lumiapp.login.UpdateProfileViewModel;

import adapters.ItemSelectedListener;
import textinput.TextBindingAdapters;
import adapters.BindingAdapters;
import adapters.UiResultMapper;
import callback.ItemSelectedCallback;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateProfileBindingImpl extends UpdateProfileBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Last-name input, taken from bindings slot 5 and bound in both directions with the last-name
     * flow.
     */
    @NonNull
    public final TextInputEditText mSecondEditText;
    /**
     * Built once in the constructor with this binding; executeBindings wraps it in an
     * ItemSelectedListener for the spinner.
     */
    public final ItemSelectedCallback mSpinnerListener;
    /**
     * The click handlers are created lazily by executeBindings the first time a view model is
     * present, then reused with their viewModel field repointed on each pass.
     */
    public UpdateProfileBindingImpl.RetryHandler mRetryHandler;
    public UpdateProfileBindingImpl.DeleteAccountHandler mDeleteAccountHandler;
    public UpdateProfileBindingImpl.DateSelectedHandler mDateSelectedHandler;
    public final InverseBindingListener mSecondTextWatcher;
    /**
     * Date field from bindings slot 6; it shows the selected-date string and sends the date action
     * on click.
     */
    @NonNull
    public final TextInputEditText mThirdEditText;
    public final InverseBindingListener mFirstTextWatcher;
    /**
     * Bits: 1 last name, 2 first name, 4 CTA text, 8 UI state, 16 selected date, 32 update mode,
     * 64 view model replaced, 128 full invalidation. Read and written only while holding this
     * binding's monitor.
     */
    public long mDirtyFlags;

    public UpdateProfileBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills an 18-slot array; slots 10 to 17 come from the ids in sViewsWithIds,
        // and of those only slot 10, the Toolbar, is passed on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private UpdateProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button)bindings[9], (Button)bindings[7], (EditText)bindings[4], (ProgressBar)bindings[8], (Spinner)bindings[3], (Toolbar)bindings[10], (TextView)bindings[2], (TextView)bindings[1]);
        // When the first-name text changes, reads editText and writes the string into the view
        // model's first-name flow, doing nothing if the view model or the flow is null. If the
        // value differs, that write fires the slot-1 observer, so the text comes back through
        // executeBindings.
        this.mFirstTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String firstNameFlowValue = TextBindingAdapters.getText(UpdateProfileBindingImpl.this.editText);
                UpdateProfileViewModel viewModel = UpdateProfileBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    MutableStateFlow firstNameFlow = viewModel.getFirstNameFlow();
                    if (firstNameFlow != null) {
                        firstNameFlow.setValue(firstNameFlowValue);
                    }
                }

            }
        };
        // Same path for the last name: mSecondEditText's text goes into the last-name flow, which
        // is observed in slot 0.
        this.mSecondTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String lastNameFlowValue = TextBindingAdapters.getText(UpdateProfileBindingImpl.this.mSecondEditText);
                UpdateProfileViewModel viewModel = UpdateProfileBindingImpl.this.mViewModel;
                if (viewModel != null) {
                    MutableStateFlow lastNameFlow = viewModel.getLastNameFlow();
                    if (lastNameFlow != null) {
                        lastNameFlow.setValue(lastNameFlowValue);
                    }
                }

            }
        };
        // invalidateAll at the end of the constructor overwrites this with 128.
        this.mDirtyFlags = -1L;
        // Clearing each view's tag removes the layout's binding tags once the views have been
        // wired into fields.
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.editText.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.mSecondEditText = (TextInputEditText)bindings[5];
        this.mSecondEditText.setTag((Object)null);
        this.mThirdEditText = (TextInputEditText)bindings[6];
        this.mThirdEditText.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.spinner.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(view);
        // Must exist before the first executeBindings, whose bit-128 block installs it on the
        // spinner.
        this.mSpinnerListener = new ItemSelectedCallback(this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives during the rest of this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UpdateProfileViewModel viewModel = this.mViewModel;
        String lastName;
        String firstName;
        String ctaText;
        StateFlow uiState;
        String selectedDate;
        boolean isNotUpdate;
        boolean isUpdate;
        UpdateProfileBindingImpl.DateSelectedHandler dateSelectedHandler;
        int maxLength;
        UpdateProfileBindingImpl.RetryHandler retryHandler;
        UpdateProfileBindingImpl.DeleteAccountHandler deleteAccountHandler;
        // 255 covers all eight bits; with none set, every local stays null, 0 or false and no view
        // is touched, because each push below is gated by its own mask.
        if ((flags & 255L) != 0L) {
            // 193 = 128 | 64 | 1: reread the last name on full invalidation, a new view model or a
            // last-name change. Example: flags 2, a first-name change alone, skips this block and
            // the matching push below.
            if ((flags & 193L) != 0L) {
                MutableStateFlow lastNameFlow;
                if (viewModel != null) {
                    lastNameFlow = viewModel.getLastNameFlow();
                } else {
                    lastNameFlow = null;
                }
                // Re-registers slot 0 on the current flow; a null flow drops any earlier
                // registration, so a replaced view model stops driving this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, lastNameFlow);
                if (lastNameFlow != null) {
                    lastName = (String) lastNameFlow.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            // 192 = 128 | 64: the handlers and the length limit depend only on the view model
            // object, not on any flow value.
            if ((flags & 192L) != 0L) {
                RemoteConfigsManager remoteConfigsManager;
                if (viewModel != null) {
                    // The handlers are reused across passes and only their viewModel field is
                    // repointed.
                    dateSelectedHandler = this.mDateSelectedHandler;
                    if (dateSelectedHandler == null) {
                        dateSelectedHandler = new UpdateProfileBindingImpl.DateSelectedHandler();
                        this.mDateSelectedHandler = dateSelectedHandler;
                    }
                    dateSelectedHandler.viewModel = viewModel;
                    deleteAccountHandler = this.mDeleteAccountHandler;
                    if (deleteAccountHandler == null) {
                        deleteAccountHandler = new UpdateProfileBindingImpl.DeleteAccountHandler();
                        this.mDeleteAccountHandler = deleteAccountHandler;
                    }
                    deleteAccountHandler.viewModel = viewModel;
                    retryHandler = this.mRetryHandler;
                    if (retryHandler == null) {
                        retryHandler = new UpdateProfileBindingImpl.RetryHandler();
                        this.mRetryHandler = retryHandler;
                    }
                    retryHandler.viewModel = viewModel;
                    remoteConfigsManager = viewModel.getRemoteConfigsManager();
                } else {
                    dateSelectedHandler = null;
                    deleteAccountHandler = null;
                    retryHandler = null;
                    remoteConfigsManager = null;
                }
                // Example: a view model whose remote configs return a non-null captcha config
                // gives 26 for both name fields; a null view model, configs manager or config
                // gives 0.
                if ((remoteConfigsManager != null ? remoteConfigsManager.getCaptchaConfig() : null) != null) {
                    maxLength = 26;
                } else {
                    maxLength = 0;
                }
            } else {
                dateSelectedHandler = null;
                deleteAccountHandler = null;
                retryHandler = null;
                maxLength = 0;
            }
            // 194 = 128 | 64 | 2: first name, registered in slot 1.
            if ((flags & 194L) != 0L) {
                MutableStateFlow firstNameFlow;
                if (viewModel != null) {
                    firstNameFlow = viewModel.getFirstNameFlow();
                } else {
                    firstNameFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, firstNameFlow);
                if (firstNameFlow != null) {
                    firstName = (String) firstNameFlow.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            // 196 = 128 | 64 | 4: CTA text for the secondary button, registered in slot 2.
            if ((flags & 196L) != 0L) {
                StateFlow ctaTextFlow;
                if (viewModel != null) {
                    ctaTextFlow = viewModel.getCtaText();
                } else {
                    ctaTextFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ctaTextFlow);
                if (ctaTextFlow != null) {
                    ctaText = (String) ctaTextFlow.getValue();
                } else {
                    ctaText = null;
                }
            } else {
                ctaText = null;
            }
            // 200 = 128 | 64 | 8: the UI state flow, slot 3; the flow itself, not its value, is
            // what UiResultMapper receives below.
            if ((flags & 200L) != 0L) {
                if (viewModel != null) {
                    uiState = viewModel.getUiState();
                } else {
                    uiState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, uiState);
                if (uiState != null) {
                    UiResult uiResult = (UiResult) uiState.getValue();
                }
            } else {
                uiState = null;
            }
            // 208 = 128 | 64 | 16: selected-date string for the date field, registered in slot 4.
            if ((flags & 208L) != 0L) {
                StateFlow selectedDateFlow;
                if (viewModel != null) {
                    selectedDateFlow = viewModel.getSelectedDate();
                } else {
                    selectedDateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, selectedDateFlow);
                if (selectedDateFlow != null) {
                    selectedDate = (String) selectedDateFlow.getValue();
                } else {
                    selectedDate = null;
                }
            } else {
                selectedDate = null;
            }
            // 224 = 128 | 64 | 32: update mode, slot 5; safeUnbox turns a null flow or a null
            // value into false, so a missing view model counts as not updating.
            if ((flags & 224L) != 0L) {
                MutableStateFlow isUpdateFlow;
                if (viewModel != null) {
                    isUpdateFlow = viewModel.isUpdateFlow();
                } else {
                    isUpdateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, isUpdateFlow);
                isUpdate = ViewDataBinding.safeUnbox(isUpdateFlow != null ? (Boolean) isUpdateFlow.getValue() : null);
                isNotUpdate = !isUpdate;
            } else {
                isNotUpdate = false;
                isUpdate = false;
            }
        } else {
            dateSelectedHandler = null;
            lastName = null;
            maxLength = 0;
            isUpdate = false;
            deleteAccountHandler = null;
            retryHandler = null;
            firstName = null;
            ctaText = null;
            selectedDate = null;
            isNotUpdate = false;
            uiState = null;
        }

        // Uses the same mask as the handler block, so these values were just computed; null
        // handlers and a 0 limit are passed when no view model is set.
        if((flags & 192L) != 0L) {
            BindingAdapters.setOnClick(this.primaryButton, deleteAccountHandler);
            BindingAdapters.setOnClick(this.secondaryButton, retryHandler);
            TextBindingAdapters.setMaxLength(this.editText, maxLength);
            TextBindingAdapters.setMaxLength(this.mSecondEditText, maxLength);
            BindingAdapters.setOnClick(this.mThirdEditText, dateSelectedHandler);
        }

        // primaryButton always gets the negation of the flag the two labels get.
        if((224L & flags) != 0L) {
            BindingAdapters.setVisible(this.primaryButton, isNotUpdate);
            BindingAdapters.setVisible(this.titleText, isUpdate);
            BindingAdapters.setVisible(this.subtitleText, isUpdate);
        }

        if((196L & flags) != 0L) {
            TextBindingAdapters.setText(this.secondaryButton, ctaText);
        }

        // The button and the progress bar take their state from the same UiResultMapper.toState
        // result for the one state flow.
        if((flags & 200L) != 0L) {
            BindingAdapters.bindButtonState(this.secondaryButton, UiResultMapper.toState(uiState));
            BindingAdapters.bindProgressState(this.progressBar, UiResultMapper.toState(uiState));
        }

        if((194L & flags) != 0L) {
            TextBindingAdapters.setText(this.editText, firstName);
        }

        // Bit 128 alone: the watchers and spinner listener read mViewModel only when they fire, so
        // a new view model needs no reinstall and they are set only on full invalidation.
        if((128L & flags) != 0L) {
            TextBindingAdapters.setTextWatcher(this.editText, null, this.mFirstTextWatcher);
            TextBindingAdapters.setTextWatcher(this.mSecondEditText, null, this.mSecondTextWatcher);
            AdapterView spinner = this.spinner;
            ItemSelectedCallback spinnerListener = this.mSpinnerListener;
            if (spinnerListener == null) {
                spinner.setOnItemSelectedListener(null);
            } else {
                spinner.setOnItemSelectedListener(new ItemSelectedListener(spinnerListener));
            }
        }

        if((193L & flags) != 0L) {
            TextBindingAdapters.setText(this.mSecondEditText, lastName);
        }

        if((208L & flags) != 0L) {
            TextBindingAdapters.setText(this.mThirdEditText, selectedDate);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 128 is part of every mask in executeBindings, so this one bit forces every value, handler
     * and listener to be rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * param is the slot number given to updateStateFlowRegistration in executeBindings(). Slot N marks bit 1 << N, e.g. slot 5 marks
     * 32. Only index 0 counts; other indices and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int param, Object changeState, int index) {
        switch(param) {
            case 0: {
                MutableStateFlow stateFlow = (MutableStateFlow) changeState;
                return this.onChangeStateFlow0(index);
            }
            case 1: {
                MutableStateFlow stateFlow = (MutableStateFlow) changeState;
                return this.onChangeStateFlow1(index);
            }
            case 2: {
                StateFlow stateFlow = (StateFlow) changeState;
                return this.onChangeStateFlow2(index);
            }
            case 3: {
                StateFlow stateFlow = (StateFlow) changeState;
                return this.onChangeStateFlow3(index);
            }
            case 4: {
                StateFlow stateFlow = (StateFlow) changeState;
                return this.onChangeStateFlow4(index);
            }
            case 5: {
                MutableStateFlow stateFlow = (MutableStateFlow) changeState;
                if (index != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 0, the last-name flow: only index 0 sets bit 1, and a true result lets the framework
     * schedule a rebind.
     */
    public final boolean onChangeStateFlow0(int Id) {
        if(Id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 1, the first-name flow, bit 2.
     */
    public final boolean onChangeStateFlow1(int Id) {
        if(Id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Slot 2, the CTA text flow, bit 4.
     */
    public final boolean onChangeStateFlow2(int Id) {
        if(Id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Slot 3, the UI state flow, bit 8.
     */
    public final boolean onChangeStateFlow3(int Id) {
        if(Id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Slot 4, the selected-date flow, bit 16.
     */
    public final boolean onChangeStateFlow4(int Id) {
        if(Id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Variable id 35 stores the view model, sets bit 64 so every view-model-dependent mask fires,
     * notifies property 35 and requests a rebind; any other id returns false and changes nothing.
     * A value of another type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(35 == variableId) {
            this.mViewModel = (UpdateProfileViewModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(35);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362796, 10);
        // Together with the first put, these eight ids fill slots 10 to 17 of the mapBindings
        // array.
        sViewsWithIds.put(2131362309, 11);
        sViewsWithIds.put(2131362308, 12);
        sViewsWithIds.put(2131362935, 13);
        sViewsWithIds.put(2131362284, 14);
        sViewsWithIds.put(2131362419, 15);
        sViewsWithIds.put(2131362782, 16);
        sViewsWithIds.put(2131362780, 17);
    }

    /**
     * Click handler for primaryButton: it sends the delete-account action and then logs an
     * analytics event through the view model. viewModel must be set before invoke, since it is
     * used without a null check.
     */
    public static final class DeleteAccountHandler implements Function0 {
        public UpdateProfileViewModel viewModel;

        @Override
        public final Object invoke() {
            UpdateProfileViewModel viewModel = this.viewModel;
            viewModel.sendAction(ProfileAction.DeleteAccount.INSTANCE);
            Event event = new Event("account_deletion_tapped ", null);
            viewModel.getAnalytics().sendEvent(event);
            return null;
        }
    }

    /**
     * Click handler for the date field: it sends a select-date-of-birth action carrying the
     * current value of the view model's selected-date flow, cast to SelectedDate.
     */
    public static final class DateSelectedHandler implements Function0 {
        public UpdateProfileViewModel viewModel;

        @Override
        public final Object invoke() {
            UpdateProfileViewModel viewModel = this.viewModel;
            viewModel.sendAction(new ProfileAction.SelectDateOfBirth((SelectedDate) viewModel.getSelectedDateFlow().getValue()));
            return null;
        }
    }

    /**
     * Click handler for secondaryButton; it calls updateProfile on the view model and, like the
     * other handlers, returns null to satisfy Function0.
     */
    public static final class RetryHandler implements Function0 {
        public UpdateProfileViewModel viewModel;

        @Override
        public final Object invoke() {
            this.viewModel.updateProfile();
            return null;
        }
    }
}
