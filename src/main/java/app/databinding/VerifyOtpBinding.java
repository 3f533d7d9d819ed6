/*
 * Keeps an OTP verification screen in sync with a VerifyViewModel in both directions. Each
 * view-model StateFlow is observed under a local field id 0 to 14. An emission sets bit 1 << id in
 * mDirtyFlags through onFieldChange, and executeBindings later takes and clears those bits,
 * re-reads only the matching flows and pushes their values to the digit fields, buttons, progress
 * bars and texts. Typing flows back: each digit's inverse listener writes its text into
 * otpInputs.chars, and the ClickCallback objects report the change to
 * _internalCallbackOnTextChanged. Until setVariable supplies a view model, the listeners do
 * nothing and the views get default values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvofen.lumiapp.R;
import com.solvofen.lumiapp.common.analytics.Event;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.login.VerifyBy;
import com.solvofen.lumiapp.login.VerifyViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The class is both the binding and the listener that every ClickCallback reports to. The
 * callbacks carry the numbers 1 to 6, which _internalCallbackOnTextChanged turns back into one of
 * the six digit fields.
 */
public final class VerifyOtpBinding extends VerifyBinding implements callback.ClickCallback.Listener {

    /**
     * Lists views that have an id but no binding expression. mapBindings puts them at slots 15, 16
     * and 17 of its 18-slot array, after the tagged views in slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_toolbar, 15);
        sViewsWithIds.put(R.id.subTitleText, 16);
        sViewsWithIds.put(R.id.titleText, 17);
    }
    // variables
    @Nullable
    public SubmitOtpAction mOldViewModelConfirmButt;
    /**
     * This field and mOldViewModelConfirmButt cache the click actions across passes.
     * executeBindings creates each action once and afterwards only swaps its value for the current
     * view model, so the buttons keep the same listener object.
     */
    @Nullable
    public ResendOtpAction mOldViewModelResendButton;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener otpDigit1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes what the user typed in the first digit into otpInputs.chars[0]. Every link of the
        // chain is null-checked, so with no view model or no input state the edit is dropped
        // without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[0].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit1);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    // chars.get(0) needs an entry at that index; the listeners below read up to
                    // index 5, so the list must hold at least six flows or get throws
                    // IndexOutOfBoundsException.
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[0]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars0 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(0);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars0 != null) {
                            // setValue makes the flow emit, and that emission comes back through
                            // local field 8 (bit 0x100), so the next pass writes the same text
                            // into otpDigit1 again.
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars0.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the second digit into chars[1], which returns to the view through local
     * field 10 (bit 0x400).
     */
    public final androidx.databinding.InverseBindingListener otpDigit2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[1].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit2);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[1]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(1);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars1 != null) {
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars1.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the third digit into chars[2], observed back through local field 12 (bit
     * 0x1000).
     */
    public final androidx.databinding.InverseBindingListener otpDigit3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[2].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit3);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[2]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars2 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(2);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars2 != null) {
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars2.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the fourth digit into chars[3], observed back through local field 14
     * (bit 0x4000).
     */
    public final androidx.databinding.InverseBindingListener otpDigit4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[3].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit4);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[3]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars3 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(3);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars3 != null) {
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars3.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the fifth digit into chars[4], observed back through local field 0 (bit
     * 0x1).
     */
    public final androidx.databinding.InverseBindingListener otpDigit5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[4].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit5);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[4]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars4 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(4);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars4 != null) {
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars4.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the sixth digit into chars[5], observed back through local field 2 (bit
     * 0x4).
     */
    public final androidx.databinding.InverseBindingListener otpDigit6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpInputs.chars[5].value
            String callbackArg_0 = textinput.TextBindingAdapters.getTextValue(otpDigit6);
            // viewModel
            VerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.otpInputs
                com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                if (viewModelOtpDigit6MOtpCodeField != null) {
                    // viewModel.otpInputs.chars
                    List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                        // viewModel.otpInputs.chars[5]
                        MutableStateFlow<String> viewModelOtpDigit6MOtpCodeFieldInputsGetChars5 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(5);
                        if (viewModelOtpDigit6MOtpCodeFieldInputsGetChars5 != null) {
                            viewModelOtpDigit6MOtpCodeFieldInputsGetChars5.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // Listeners
    public final callback.ClickCallback sixthEditCallback;
    /**
     * Each callback's number, 1 for first up to 6 for sixth, becomes the sourceId that indexes the
     * digit array in _internalCallbackOnTextChanged. Changing a number sends that field's text
     * changes under another field's view id.
     */
    public final callback.ClickCallback firstEditCallback;
    public final callback.ClickCallback fourthEditCallback;
    public final callback.ClickCallback thirdEditCallback;
    public final callback.ClickCallback fifthEditCallback;
    public final callback.ClickCallback secondEditCallback;
    // outdated property values
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills 18 slots, found through the layout's binding
     * tags and through sViewsWithIds.
     */
    public VerifyOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor expects. The slot
     * numbers do not follow that order: for example, the confirm button is slot 10 and the first
     * digit slot 3.
     */
    private VerifyOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[10]
            , (Button) bindings[13]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (ProgressBar) bindings[14]
            , (ProgressBar) bindings[11]
            , (Toolbar) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags the views carried from the layout, now that mapBindings has
        // already located them.
        this.confirmButton.setTag(null);
        this.resendButton.setTag(null);
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.otpDigit5.setTag(null);
        this.otpDigit6.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.resendProgressBar.setTag(null);
        this.resendText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the root.
        this.setRootTag(root);
        // Listeners
        sixthEditCallback = new callback.ClickCallback(this, 6);
        firstEditCallback = new callback.ClickCallback(this, 1);
        fourthEditCallback = new callback.ClickCallback(this, 4);
        thirdEditCallback = new callback.ClickCallback(this, 3);
        fifthEditCallback = new callback.ClickCallback(this, 5);
        secondEditCallback = new callback.ClickCallback(this, 2);
        // Sets bit 0x10000, the only flag that installs the text watchers. The callbacks above are
        // created first, so they exist when that pass hands them to setTextWatcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning exactly 0x10000 replaces any pending bits instead of adding to them. Every
        // block mask in executeBindings contains 0x10000, so the next pass re-reads every flow and
        // refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single field bit that is still waiting
            // for its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 35 is accepted. It stores the view model, sets bit 0x8000 and schedules a
     * pass; any other id returns false and changes nothing. Example: setVariable(35, vm) leaves
     * 0x8000 set, and that bit is in every mask except the watcher block's, so every flow is
     * re-read from vm and re-registered. A value that is not a VerifyViewModel fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            this.mViewModel = (VerifyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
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
     * Maps each observed local field to the dirty bit 1 << id, for example field 6 (otpResult) to
     * 0x40 and field 14 (chars[3]) to 0x4000. The bit is set only when fieldId is 0, and a true
     * result asks for a rebind. Unknown local ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markField0Dirty(fieldId);
            case 1 :
                return markField1Dirty(fieldId);
            case 2 :
                return markField2Dirty(fieldId);
            case 3 :
                return markField3Dirty(fieldId);
            case 4 :
                return markField4Dirty(fieldId);
            case 5 :
                return markField5Dirty(fieldId);
            case 6 :
                return markField6Dirty(fieldId);
            case 7 :
                return markField7Dirty(fieldId);
            case 8 :
                return markField8Dirty(fieldId);
            case 9 :
                return markField9Dirty(fieldId);
            case 10 :
                return markField10Dirty(fieldId);
            case 11 :
                return markField11Dirty(fieldId);
            case 12 :
                return markField12Dirty(fieldId);
            case 13 :
                return markField13Dirty(fieldId);
            case 14 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    public final boolean markField0Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is verifyTitleText; bit 0x2 reruns the title block.
     */
    public final boolean markField1Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is otpInputs.chars[5]; bit 0x4 refreshes otpDigit6.
     */
    public final boolean markField2Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is showResendOtp; bit 0x8 refreshes the resend button's visibility.
     */
    public final boolean markField3Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is verifySubTitleText; bit 0x10 refreshes timerText.
     */
    public final boolean markField4Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is otpResendCountdownFinished; bit 0x20 refreshes subtitleText's enabled state.
     */
    public final boolean markField5Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 is otpResult; bit 0x40 refreshes progressBar.
     */
    public final boolean markField6Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the view model's mutableErrorMessage; bit 0x80 refreshes resendText.
     */
    public final boolean markField7Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is otpInputs.chars[0]; bit 0x100 refreshes otpDigit1.
     */
    public final boolean markField8Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is verifyResult. Bit 0x200 refreshes the confirm button's result state and
     * resendProgressBar, and it is also part of the validOtp mask.
     */
    public final boolean markField9Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is otpInputs.chars[1]; bit 0x400 refreshes otpDigit2.
     */
    public final boolean markField10Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is validOtp; bit 0x800 refreshes the confirm button's enabled state.
     */
    public final boolean markField11Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 is otpInputs.chars[2]; bit 0x1000 refreshes otpDigit3.
     */
    public final boolean markField12Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 is otpCountDownText; bit 0x2000 refreshes subtitleText's text.
     */
    public final boolean markField13Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads and re-registers only the flows whose bits are set, then
     * it writes to only those views, using the same masks so each view gets exactly the values
     * read for it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a flow emitting during this pass
        // sets a fresh bit and gets its own pass, instead of being wiped by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null or false. With a null view model the blocks still run, push
        // these defaults to the views and register null flows, so nothing stays observed.
        java.lang.String viewModelOtpDigit6MGetValue = null;
        List<MutableStateFlow<String>> viewModelOtpDigit6MOtpCodeFieldInputsChars = null;
        java.lang.String viewModelVerifyTitleTextGetValue = null;
        MutableStateFlow<String> viewModelOtpDigit4M = null;
        java.lang.String viewModelOtpCountDownTextGetValue = null;
        java.lang.String viewModelOtpDigit1MGetValue = null;
        boolean viewModelValidOtpGetValue = false;
        java.lang.String viewModelOtpDigit2MGetValue = null;
        UiResult viewModelOtpResultGetValue = null;
        java.lang.String viewModelVerifySubTitleTextGetValue = null;
        StateFlow viewModelVerifyRe = null;
        UiResult viewModelVerifyRe1 = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelOtpDigit3MGetValue = null;
        MutableStateFlow<String> viewModelOtpDigit5M1 = null;
        MutableStateFlow<String> viewModelOtpDigit1M1 = null;
        MutableStateFlow<String> viewModelOtpDigit3M1 = null;
        MutableStateFlow<String> viewModelOtpDigit2M1 = null;
        com.solvofen.lumiapp.login.ViewModelResultCallback viewModelOtpHandler = null;
        java.lang.String viewModelOtpDigit4MGetValue = null;
        com.solvofen.lumiapp.login.OtpCodeState viewModelOtpDigit6MOtpCodeField = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtpResendCountdownFinished = false;
        java.lang.String viewModelOtpDigit5MGetValue = null;
        ResendOtpAction viewModelResendButton = null;
        StateFlow<Boolean> viewModelValidOtp = null;
        MutableStateFlow<String> viewModelOtpDigit6M1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowResendOtp = false;
        SubmitOtpAction viewModelConfirmButt = null;
        StateFlow<String> viewModelVerifyTitleText = null;
        StateFlow<Boolean> viewModelShowRese = null;
        StateFlow<String> viewModelVerifySu = null;
        StateFlow<Boolean> viewModelOtpResendCountdownFinished = null;
        StateFlow viewModelOtpResult = null;
        StateFlow viewModelErrorMess = null;
        StateFlow<String> viewModelOtpCountD = null;
        VerifyViewModel viewModel = mViewModel;

        // 0x1ffff covers all 17 bits: 0x1 to 0x4000 for local fields 0 to 14, 0x8000 for the view
        // model and 0x10000 for a full invalidate.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Mask 0x18002 is field 1's bit plus the view-model and invalidate bits; each read
            // block below follows this pattern with its own field bit.
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyTitleText
                        viewModelVerifyTitleText = (StateFlow<String>) viewModel.getVerifyTitleText();
                    }


                    // Re-registering points local field 1 at the current flow, so a replaced view
                    // model's flow no longer reaches this binding.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelVerifyTitleText);


                    if (viewModelVerifyTitleText != null) {
                        // read viewModel.verifyTitleText.value
                        viewModelVerifyTitleTextGetValue = viewModelVerifyTitleText.getValue();
                    }
            }


            // Runs only on a view-model change or a full invalidate, and only with a view model.
            // Otherwise the handler and both actions stay null, and the buttons and digits are
            // given null.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                    // read viewModel.otpHandler
                    viewModelOtpHandler = viewModel.otpHandler;

                    // Reusing the cached action and only replacing value keeps the same click
                    // listener object on the resend button across view-model changes.
                    viewModelResendButton = mOldViewModelResendButton;
                    if (viewModelResendButton == null) {
                        viewModelResendButton = new ResendOtpAction();
                        mOldViewModelResendButton = viewModelResendButton;
                    }
                    viewModelResendButton.value = viewModel;

                    // The same reuse applies to the confirm action.
                    viewModelConfirmButt = mOldViewModelConfirmButt;
                    if (viewModelConfirmButt == null) {
                        viewModelConfirmButt = new SubmitOtpAction();
                        mOldViewModelConfirmButt = viewModelConfirmButt;
                    }
                    viewModelConfirmButt.value = viewModel;
            }


            // safeUnbox turns a null flow or null value into false, so without a view model
            // setVisible receives false for the resend button.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResendOtp
                        viewModelShowRese = (StateFlow<Boolean>) viewModel.getShowResendOtp();
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelShowRese);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showResendOtp.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowResendOtp = safeUnbox(viewModelShowRese != null ? viewModelShowRese.getValue() : null);
            }


            // verifySubTitleText is observed as local field 4, and its value goes to timerText.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifySubTitleText
                        viewModelVerifySu = (StateFlow<String>) viewModel.getVerifySubTitleText();
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelVerifySu);


                    if (viewModelVerifySu != null) {
                        // read viewModel.verifySubTitleText.value
                        viewModelVerifySubTitleTextGetValue = viewModelVerifySu.getValue();
                    }
            }


            // otpResendCountdownFinished is observed as local field 5; as above, a null flow or
            // null value unboxes to false.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpResendCountdownFinished
                        viewModelOtpResendCountdownFinished = (StateFlow<Boolean>) viewModel.getOtpResendCountdownFinished();
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelOtpResendCountdownFinished);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otpResendCountdownFinished.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOtpResendCountdownFinished = safeUnbox(viewModelOtpResendCountdownFinished != null ? viewModelOtpResendCountdownFinished.getValue() : null);
            }


            // otpResult is observed as local field 6. The progress bar below is driven from the
            // flow object itself through UiResultMapper.isLoading.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpResult
                        viewModelOtpResult = viewModel.otpResult;
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelOtpResult);


                    if (viewModelOtpResult != null) {
                        // read viewModel.otpResult.value
                        viewModelOtpResultGetValue = (UiResult) viewModelOtpResult.getValue();
                    }
            }


            // The error message is read from mutableErrorMessage and observed as local field 7.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMess = viewModel.mutableErrorMessage;
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelErrorMess);


                    if (viewModelErrorMess != null) {
                        // read viewModel.errorMessage.value
                        viewModelErrorMessageGetValue = (String) viewModelErrorMess.getValue();
                    }
            }


            // verifyResult is observed as local field 9; the writes below use the flow object, not
            // its value.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyResult
                        viewModelVerifyRe = viewModel.verifyResult;
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelVerifyRe);


                    if (viewModelVerifyRe != null) {
                        // read viewModel.verifyResult.value
                        viewModelVerifyRe1 = (UiResult) viewModelVerifyRe.getValue();
                    }
            }


            // Mask 0x18a00 holds verifyResult's bit 0x200 as well as validOtp's 0x800. A
            // verifyResult emission therefore also re-reads validOtp and re-applies the confirm
            // button's enabled state.
            if ((dirtyFlags & 0x18a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validOtp
                        viewModelValidOtp = (StateFlow<Boolean>) viewModel.getValidOtp();
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelValidOtp);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validOtp.value)
                    viewModelValidOtpGetValue = safeUnbox(viewModelValidOtp != null ? viewModelValidOtp.getValue() : null);
            }


            // otpCountDownText is observed as local field 13.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpCountDownText
                        viewModelOtpCountD = (StateFlow<String>) viewModel.getOtpCountDownText();
                    }


                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelOtpCountD);


                    if (viewModelOtpCountD != null) {
                        // read viewModel.otpCountDownText.value
                        viewModelOtpCountDownTextGetValue = viewModelOtpCountD.getValue();
                    }
            }


            // 0x1d505 is the union of the six digit bits (0x1, 0x4, 0x100, 0x400, 0x1000, 0x4000)
            // plus 0x18000. Any single digit emitting re-reads otpInputs.chars, and the inner
            // blocks then re-read only the digits whose own bits are set.
            if ((dirtyFlags & 0x1d505L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.otpInputs
                        viewModelOtpDigit6MOtpCodeField = viewModel.getOtpInputs();
                    }


                    if (viewModelOtpDigit6MOtpCodeField != null) {
                        // read viewModel.otpInputs.chars
                        viewModelOtpDigit6MOtpCodeFieldInputsChars = viewModelOtpDigit6MOtpCodeField.chars;
                    }
                // Example: chars[4] emits through field 0, so dirtyFlags is 0x1. This block and
                // the otpDigit5 write below run, and the other five digit blocks are skipped.
                if ((dirtyFlags & 0x18001L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[4]
                                viewModelOtpDigit5M1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(4);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtpDigit5M1);


                            if (viewModelOtpDigit5M1 != null) {
                                // read viewModel.otpInputs.chars[4].value
                                viewModelOtpDigit5MGetValue = viewModelOtpDigit5M1.getValue();
                            }
                }
                // chars[5] is observed as field 2 and feeds otpDigit6.
                if ((dirtyFlags & 0x18004L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[5]
                                viewModelOtpDigit6M1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(5);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOtpDigit6M1);


                            if (viewModelOtpDigit6M1 != null) {
                                // read viewModel.otpInputs.chars[5].value
                                viewModelOtpDigit6MGetValue = viewModelOtpDigit6M1.getValue();
                            }
                }
                // chars[0] is observed as field 8 and feeds otpDigit1.
                if ((dirtyFlags & 0x18100L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[0]
                                viewModelOtpDigit1M1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(0);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelOtpDigit1M1);


                            if (viewModelOtpDigit1M1 != null) {
                                // read viewModel.otpInputs.chars[0].value
                                viewModelOtpDigit1MGetValue = viewModelOtpDigit1M1.getValue();
                            }
                }
                // chars[1] is observed as field 10 and feeds otpDigit2.
                if ((dirtyFlags & 0x18400L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[1]
                                viewModelOtpDigit2M1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(1);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelOtpDigit2M1);


                            if (viewModelOtpDigit2M1 != null) {
                                // read viewModel.otpInputs.chars[1].value
                                viewModelOtpDigit2MGetValue = viewModelOtpDigit2M1.getValue();
                            }
                }
                // chars[2] is observed as field 12 and feeds otpDigit3.
                if ((dirtyFlags & 0x19000L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[2]
                                viewModelOtpDigit3M1 = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(2);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelOtpDigit3M1);


                            if (viewModelOtpDigit3M1 != null) {
                                // read viewModel.otpInputs.chars[2].value
                                viewModelOtpDigit3MGetValue = viewModelOtpDigit3M1.getValue();
                            }
                }
                // chars[3] is observed as field 14 and feeds otpDigit4.
                if ((dirtyFlags & 0x1c000L) != 0) {



                            if (viewModelOtpDigit6MOtpCodeFieldInputsChars != null) {
                                // read viewModel.otpInputs.chars[3]
                                viewModelOtpDigit4M = viewModelOtpDigit6MOtpCodeFieldInputsChars.get(3);
                            }


                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelOtpDigit4M);


                            if (viewModelOtpDigit4M != null) {
                                // read viewModel.otpInputs.chars[3].value
                                viewModelOtpDigit4MGetValue = viewModelOtpDigit4M.getValue();
                            }
                }
            }
        }

        // Confirm takes a tap once the code is whole, and not while its verification is in flight.
        if ((dirtyFlags & 0x18a00L) != 0) {

            // The enabled state comes from validOtp's value alone; it is false when there is no
            // view model or the flow holds null.
            this.confirmButton.setEnabled(viewModelValidOtpGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // The verifyResult flow drives two views at once, the confirm button's result state
            // and the resend progress bar's loading state, both mapped through UiResultMapper.
            adapters.BindingAdapters.setResultState(this.confirmButton, adapters.UiResultMapper.toViewState(viewModelVerifyRe));
            adapters.BindingAdapters.setLoading(this.resendProgressBar, adapters.UiResultMapper.isLoading(viewModelVerifyRe));
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // After the first pass, both buttons receive the same cached action objects, now
            // pointing at the current view model.
            adapters.BindingAdapters.setOnClick(this.confirmButton, viewModelConfirmButt);
            adapters.BindingAdapters.setOnClick(this.resendButton, viewModelResendButton);
            // All six digits share the view model's otpHandler for editor actions; it is null
            // until a view model is bound.
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit1, viewModelOtpHandler);
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit2, viewModelOtpHandler);
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit3, viewModelOtpHandler);
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit4, viewModelOtpHandler);
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit5, viewModelOtpHandler);
            adapters.TextViewBindingAdapters.setEditorActionHandler(this.otpDigit6, viewModelOtpHandler);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            adapters.BindingAdapters.setVisible(this.resendButton, androidxDatabindingViewDataBindingSafeUnboxViewModelShowResendOtp);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit1, viewModelOtpDigit1MGetValue);
        }
        // This block checks only the full-invalidate bit. The watchers are installed by the
        // constructor's invalidateAll or a later invalidateAll, never by a view-model change
        // alone. Each digit gets its ClickCallback for text changes and its inverse listener for
        // the write-back to chars.
        if ((dirtyFlags & 0x10000L) != 0) {

            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit1, firstEditCallback, otpDigit1androidTextAttrChanged);
            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit2, secondEditCallback, otpDigit2androidTextAttrChanged);
            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit3, thirdEditCallback, otpDigit3androidTextAttrChanged);
            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit4, fourthEditCallback, otpDigit4androidTextAttrChanged);
            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit5, fifthEditCallback, otpDigit5androidTextAttrChanged);
            textinput.TextBindingAdapters.setTextWatcher(this.otpDigit6, sixthEditCallback, otpDigit6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit2, viewModelOtpDigit2MGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit3, viewModelOtpDigit3MGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit4, viewModelOtpDigit4MGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit5, viewModelOtpDigit5MGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            textinput.TextBindingAdapters.setTextValue(this.otpDigit6, viewModelOtpDigit6MGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // progressBar follows otpResult, while resendProgressBar above follows verifyResult.
            adapters.BindingAdapters.setLoading(this.progressBar, adapters.UiResultMapper.isLoading(viewModelOtpResult));
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // resendText shows the error message; ResendOtpAction sets it to null before asking
            // for a new code.
            textinput.TextBindingAdapters.setTextValue(this.resendText, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // subtitleText takes its text from otpCountDownText, and its enabled state below comes
            // from otpResendCountdownFinished. The two are refreshed by separate bits, 0x2000 and
            // 0x20.
            textinput.TextBindingAdapters.setTextValue(this.subtitleText, viewModelOtpCountDownTextGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            adapters.BindingAdapters.setEnabled(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelOtpResendCountdownFinished);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // timerText shows verifySubTitleText.
            textinput.TextBindingAdapters.setTextValue(this.timerText, viewModelVerifySubTitleTextGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // titleText shows verifyTitleText.
            textinput.TextBindingAdapters.setTextValue(this.titleText, viewModelVerifyTitleTextGetValue);
        }
    }
    // callback impls
    /** A digit's text changed: the view model hears which field (by its view id) it was. */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        // Without a view model the text change is ignored.
        VerifyViewModel viewModel = mViewModel;
        // The array is rebuilt from the current fields on each call. sourceId 1 to 6 maps to index
        // 0 to 5: sourceId 3 gives digits[2], otpDigit3. Any other sourceId throws
        // ArrayIndexOutOfBoundsException.
        EditText[] digits = {otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6};
        if (viewModel != null) {
            viewModel.getOnOtpChanged().invoke(s, digits[sourceId - 1].getId());
        }
    }
    /**
     * Confirm action: value is set by executeBindings before the button can use it, and a tap
     * simply calls verifyOtp. With value still null, invoke throws NullPointerException.
     */
    public static final class SubmitOtpAction implements Function0 {
        public VerifyViewModel value;
        @Override
        public Object invoke() {
            value.verifyOtp();
            return null;
        }
    }
    /**
     * Resend action, also bound through executeBindings. It logs the tap, clears the error and all
     * six digit flows, then asks the view model for a new code.
     */
    public static final class ResendOtpAction implements Function0 {
        public VerifyViewModel value;
        @Override
        public Object invoke() {
            VerifyViewModel viewModel = value;
            // The event is named otp_resend_tapped and carries one parameter, screen_name set to
            // otp.
            HashMap<String, Object> params = MapsKt.hashMapOf(new Pair<>("screen_name", "otp"));
            Event event = new Event("otp_resend_tapped", params);
            viewModel.getAnalytics().sendEvent(event);
            // Setting null makes field 7 emit, so the next pass refreshes resendText.
            viewModel.mutableErrorMessage.setValue(null);
            // clear every entered digit before requesting a new code
            Iterator<MutableStateFlow<String>> iterator = viewModel.getOtpInputs().chars.iterator();
            while (iterator.hasNext()) {
                // Each emptied flow emits through its own local field, so all six digit fields are
                // rewritten on the next pass.
                iterator.next().setValue("");
            }
            // The request uses whatever VerifyBy the view model holds at this moment; the value is
            // cast, so a value of another type fails here.
            viewModel.generateCaptchaAndGetOtp((VerifyBy) viewModel.getVerifyBy().getValue());
            return null;
        }
    }

}
