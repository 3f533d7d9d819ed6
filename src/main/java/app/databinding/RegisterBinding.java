/*
 * Binds the password step of registration to RegisterViewModel. Six state flows style three
 * password-criteria labels, enable the primary button, drive the button and progress states and
 * set the title, while a two-way link keeps the input field and the view model's password state in
 * step. Flow slots 0 to 6 own dirty bits 1, 2, 4, 8, 16, 32 and 64, the view model owns 128 and a
 * full invalidation owns 256. setVariable and flow emissions set bits and request a rebind, and
 * executeBindings recomputes and applies only what those bits reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapters.BindingAdapters;
import adapters.TextViewBindingAdapters;
import adapters.UiResultMapper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.login.PasswordCriteriaStyle;
import com.solvofen.lumiapp.login.RegisterViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import textinput.TextBindingAdapters;

public final class RegisterBinding extends RegisterBaseBinding {
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Built on the first bind that has a view model and reused afterwards; executeBindings updates
     * its viewModel field whenever bit 128 or 256 is set.
     */
    public RegisterBinding.RegisterRetryAction retryAction;
    /**
     * One listener for the life of the binding; it is attached to the input field only on a full
     * invalidation.
     */
    public final RegisterBinding.RegisterInputListener inputListener = new RegisterBinding.RegisterInputListener();

    /**
     * Nine input bits, read and written under synchronized(this) by every method that runs after
     * construction.
     */
    public long dirtyFlags;
    @NonNull
    public final TextInputEditText inputField;

    static {
        VIEW_INDEXES = new SparseIntArray();
        // Maps ids to slots 8 to 12 of the 13-slot array; slots 0 to 7 are not keyed here, and
        // slot 0 is the root ConstraintLayout.
        VIEW_INDEXES.put(R.id.toolbar_include, 8);
        VIEW_INDEXES.put(R.id.end_guideline, 9);
        VIEW_INDEXES.put(R.id.start_guideline, 10);
        VIEW_INDEXES.put(R.id.title_text, 11);
        VIEW_INDEXES.put(R.id.input_layout, 12);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_INDEXES));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] mObjectLocals) {
        super(bindingComponent, root, (Button) mObjectLocals[3], (ProgressBar) mObjectLocals[4],
                (Toolbar) mObjectLocals[8], (TextView) mObjectLocals[5], (TextView) mObjectLocals[7],
                (TextView) mObjectLocals[1], (TextView) mObjectLocals[6]);
        Guideline startGuideline = (Guideline) mObjectLocals[10];
        Guideline endGuideline = (Guideline) mObjectLocals[9];
        TextInputLayout inputLayout = (TextInputLayout) mObjectLocals[12];
        TextView titleLabel = (TextView) mObjectLocals[11];
        // -1 marks all bits until invalidateAll at the end of the constructor resets the flags to
        // 256.
        this.dirtyFlags = -1L;
        // Each bound view and the root has its tag reset to null once it has been found, and
        // setRootTag then tags the root with this binding.
        this.primaryButton.setTag((Object)null);
        ((ConstraintLayout)mObjectLocals[0]).setTag((Object)null);
        this.inputField = (com.google.android.material.textfield.TextInputEditText)mObjectLocals[2];
        this.inputField.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.matchMinChars.setTag((Object)null);
        this.containsNumber.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.containsUpperCase.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a change during binding sets a new bit
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults reach a view only with a null view model: every apply mask below matches
        // the compute mask that fills its value.
        boolean validPassword = false;
        RegisterViewModel viewModel = this.viewModel;
        int matchMinCharsTextRes = 0;
        int matchMinCharsColor = 0;
        int containsUpperCaseTextRes = 0;
        int containsUpperCaseColor = 0;
        int containsNumberTextRes = 0;
        int containsNumberColor = 0;
        RegisterBinding.RegisterRetryAction retryActionValue = null;
        String titleFlowGetValue = null;
        MutableStateFlow uiStateFlow = null;
        String passwordStateFlowValue = null;
        // 511 is all nine bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 511L) != 0L) {
            // 385 = 256 + 128 + 1: the min-chars flow is read again on a full invalidation, on a
            // new view model or on its own emission in slot 0.
            if ((dirtyFlags & 385L) != 0L) {
                StateFlow matchMinCharsFlow = null;
                if (viewModel != null) {
                    matchMinCharsFlow = viewModel.getMatchMinChars();
                }

                // Registering in slot 0 moves the observer to the current flow, and a null flow
                // drops the old observer.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, matchMinCharsFlow);
                PasswordCriteriaStyle matchMinCharsCriteriaStyle = null;
                if (matchMinCharsFlow != null) {
                    matchMinCharsCriteriaStyle = ((PasswordCriteriaStyle)matchMinCharsFlow.getValue());
                }

                // Without a style, both the icon resource and colorRes stay 0.
                int colorRes = 0;
                if (matchMinCharsCriteriaStyle != null) {
                    matchMinCharsTextRes = matchMinCharsCriteriaStyle.getIcon();
                    colorRes = matchMinCharsCriteriaStyle.getColor();
                }

                // The style holds a color resource id; getColor turns it into the color int that
                // setTextColor needs.
                matchMinCharsColor = this.getRoot().getContext().getColor(colorRes);
            }

            // 402 = 256 + 128 + 16 + 2: besides its own slot 1, validity is read again when the
            // UI-state flow (bit 16) emits, so the enabled state is set once more just before the
            // result state is applied.
            if ((dirtyFlags & 402L) != 0L) {
                StateFlow validPasswordFlow = null;
                if (viewModel != null) {
                    validPasswordFlow = viewModel.getValidPassword();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, validPasswordFlow);
                // safeUnbox turns a null flow or a null value into false, which leaves the button
                // disabled.
                validPassword = safeUnbox(validPasswordFlow != null ? (Boolean)validPasswordFlow.getValue() : null);
            }

            // 388 = 256 + 128 + 4 covers the upper-case flow in slot 2, with the same style lookup
            // as the min-chars block.
            if ((dirtyFlags & 388L) != 0L) {
                StateFlow containsUpperCaseFlow = null;
                if (viewModel != null) {
                    containsUpperCaseFlow = viewModel.getContainsOneUpperCase();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, containsUpperCaseFlow);
                PasswordCriteriaStyle containsUpperCaseCriteriaStyle = null;
                if (containsUpperCaseFlow != null) {
                    containsUpperCaseCriteriaStyle = ((PasswordCriteriaStyle)containsUpperCaseFlow.getValue());
                }

                int colorRes = 0;
                if (containsUpperCaseCriteriaStyle != null) {
                    colorRes = containsUpperCaseCriteriaStyle.getColor();
                    containsUpperCaseTextRes = containsUpperCaseCriteriaStyle.getIcon();
                }

                containsUpperCaseColor = this.getRoot().getContext().getColor(colorRes);
            }

            // 392 = 256 + 128 + 8 covers the contains-number flow in slot 3.
            if ((dirtyFlags & 392L) != 0L) {
                StateFlow containsNumberFlow = null;
                if (viewModel != null) {
                    containsNumberFlow = viewModel.getContainsOneNumber();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, containsNumberFlow);
                PasswordCriteriaStyle containsNumberCriteriaStyle = null;
                if (containsNumberFlow != null) {
                    containsNumberCriteriaStyle = ((PasswordCriteriaStyle)containsNumberFlow.getValue());
                }

                int colorRes = 0;
                if (containsNumberCriteriaStyle != null) {
                    colorRes = containsNumberCriteriaStyle.getColor();
                    containsNumberTextRes = containsNumberCriteriaStyle.getIcon();
                }

                containsNumberColor = this.getRoot().getContext().getColor(colorRes);
            }

            // 400 = 256 + 128 + 16 covers the UI-state flow in slot 4; the flow itself, not its
            // value, is handed to the mapper below.
            if ((dirtyFlags & 400L) != 0L) {
                if (viewModel != null) {
                    uiStateFlow = viewModel.getUiState();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, uiStateFlow);
                if (uiStateFlow != null) {
                    UiResult uiResultValue = ((UiResult)uiStateFlow.getValue());
                }
            }

            // 416 = 256 + 128 + 32 covers the title flow in slot 5; a null flow leaves the title
            // value null.
            if ((dirtyFlags & 416L) != 0L) {
                StateFlow titleFlow = null;
                if (viewModel != null) {
                    titleFlow = viewModel.getTitle();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, titleFlow);
                if (titleFlow != null) {
                    titleFlowGetValue = ((String)titleFlow.getValue());
                }
            }

            // 384 = 256 + 128: the retry action depends only on the view model, so no flow
            // emission rebuilds it. With a null view model, retryActionValue stays null and null
            // is passed to setOnClick.
            if ((dirtyFlags & 384L) != 0L && viewModel != null) {
                if (this.retryAction == null) {
                    this.retryAction = (new RegisterBinding.RegisterRetryAction());
                }

                this.retryAction.viewModel = viewModel;
                retryActionValue = this.retryAction;
            }

            // 448 = 256 + 128 + 64 covers the password flow in slot 6, which inputListener also
            // writes to.
            if ((dirtyFlags & 448L) != 0L) {
                MutableStateFlow passwordStateFlow = null;
                if (viewModel != null) {
                    passwordStateFlow = viewModel.getPasswordState();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, passwordStateFlow);
                if (passwordStateFlow != null) {
                    passwordStateFlowValue = ((String)passwordStateFlow.getValue());
                }
            }
        }

        // The apply steps reuse the compute masks, so a view is touched only when one of its
        // inputs was dirty.
        // The button takes a tap once the password is valid, and not while its request is in flight.
        if ((dirtyFlags & 402L) != 0L) {
            this.primaryButton.setEnabled(validPassword);
        }

        if ((dirtyFlags & 400L) != 0L) {
            // This runs after setEnabled above, so when both masks hit, whatever setResultState
            // does to the button is applied last.
            BindingAdapters.setResultState(this.primaryButton, UiResultMapper.toViewState(uiStateFlow));
            BindingAdapters.bindProgressVisibility(this.progressBar, UiResultMapper.toViewState(uiStateFlow));
        }

        if ((dirtyFlags & 384L) != 0L) {
            // The primary button calls registerOrUpdate through the retry action.
            BindingAdapters.setOnClick(this.primaryButton, retryActionValue);
        }

        if ((dirtyFlags & 448L) != 0L) {
            // Pushes the view model's password into the field; typing travels the other way
            // through inputListener.
            TextBindingAdapters.setText(this.inputField, passwordStateFlowValue);
        }

        if ((dirtyFlags & 256L) != 0L) {
            // Bit 256 alone gates this, so the watcher is attached on a full invalidation and
            // never on later flow or view-model changes.
            TextBindingAdapters.setTextWatcher(this.inputField, null, this.inputListener);
        }

        if ((dirtyFlags & 385L) != 0L) {
            // Each criteria label gets its style's icon through setStartIcon and the resolved
            // color as its text color.
            TextViewBindingAdapters.setStartIcon(this.matchMinChars, matchMinCharsTextRes);
            this.matchMinChars.setTextColor(matchMinCharsColor);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapters.setStartIcon(this.containsNumber, containsNumberTextRes);
            this.containsNumber.setTextColor(containsNumberColor);
        }

        if ((dirtyFlags & 416L) != 0L) {
            TextBindingAdapters.setText(this.titleText, titleFlowGetValue);
        }

        if ((dirtyFlags & 388L) != 0L) {
            TextViewBindingAdapters.setStartIcon(this.containsUpperCase, containsUpperCaseTextRes);
            this.containsUpperCase.setTextColor(containsUpperCaseColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: bit 256 alone passes every mask in executeBindings,
            // including the watcher-only mask 256.
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateStateFlowRegistration (0 to 6). Each case sets
        // that flow's bit, 1 << slot, only for fieldId 0, and a true result makes the base class
        // schedule a rebind.
        switch(localFieldId) {
            case 0: {
                StateFlow changed = (StateFlow) object;
                return this.onFirstStateChanged(fieldId);
            }
            case 1: {
                StateFlow changed = (StateFlow) object;
                return this.onSecondStateChanged(fieldId);
            }
            case 2: {
                StateFlow changed = (StateFlow) object;
                return this.onThirdStateChanged(fieldId);
            }
            case 3: {
                StateFlow changed = (StateFlow) object;
                return this.onFourthStateChanged(fieldId);
            }
            case 4: {
                StateFlow changed = (StateFlow) object;
                return this.onFifthStateChanged(fieldId);
            }
            case 5: {
                StateFlow changed = (StateFlow) object;
                return this.onSixthStateChanged(fieldId);
            }
            case 6: {
                MutableStateFlow changed = (MutableStateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 64L;
                        result = true;
                    }
                }
                return result;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object value) {
        // Only variable id 35 is taken; it stores the view model and sets bit 128. Every mask
        // except the watcher-only 256 includes that bit, so each flow is re-registered against the
        // new view model.
        if (35 == localFieldId) {
            this.viewModel = (RegisterViewModel)value;
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }

            this.notifyPropertyChanged(35);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3, the contains-number flow, maps to bit 8; any other field id is ignored.
     */
    public boolean onFourthStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2, the upper-case flow, maps to bit 4.
     */
    public boolean onThirdStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0, the min-chars flow, maps to bit 1.
     */
    public boolean onFirstStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4, the UI-state flow, maps to bit 16, which also causes validity to be read again.
     */
    public boolean onFifthStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5, the title flow, maps to bit 32.
     */
    public boolean onSixthStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1, the valid-password flow, maps to bit 2.
     */
    public boolean onSecondStateChanged(int observable) {
        if (observable == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    // Writes the text typed into the input field back to the view model's password state.
    private class RegisterInputListener implements InverseBindingListener {

        @Override
        public void onChange() {
            // Reads the field text and writes it to the password flow only when both a view model
            // and its flow exist; otherwise the typed text is dropped. Setting a different value
            // makes the flow emit, which sets bit 64 and rebinds the field.
            String textPasswordState = TextBindingAdapters.getTextString(RegisterBinding.this.inputField);
            RegisterViewModel viewModel = RegisterBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow passwordstate = viewModel.getPasswordState();
                if (passwordstate != null) {
                    passwordstate.setValue(textPasswordState);
                }
            }
        }
    }

    /**
     * Click action for the primary button. invoke relies on viewModel having been set in
     * executeBindings before the action is handed out.
     */
    public static final class RegisterRetryAction implements Function0 {

        public RegisterViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.registerOrUpdate();
            return null;
        }
    }
}
