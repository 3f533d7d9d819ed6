/*
 * Binds the promo-code screen to its view model, driving an apply button, a text input, a Compose
 * host and two progress bars from five observed StateFlows. executeBindings registers each flow in
 * its own slot. When a flow emits, onFieldChange sets that slot's dirty bit, and the next pass
 * re-reads only the affected flows. Text typed into the input goes back through
 * promoCodeTextWatcher into the view model's text flow. Tapping apply runs PromoCodeApplyAction,
 * which is created once and re-pointed at the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.common.ui.UiResult;
import com.solvofen.lumiapp.home.details.ui.PromoCodesListingViewModel;

import adapters.BindingAdapters;
import adapters.UiResultMapper;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PromoCodesListingBindingImpl extends PromoCodesBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and reused across passes, so the click handler stays the
     * same instance while its view model is updated.
     */
    public PromoCodeApplyAction applyPromoAction;
    // Writes the edited text back into the view model's promo code flow.
    public final InverseBindingListener promoCodeTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PromoCodesListingBindingImpl binding = PromoCodesListingBindingImpl.this;
            String text = textinput.TextBindingAdapters.getTextString(binding.promoCodeInput);
            PromoCodesListingViewModel promoCodesListingViewModel = binding.viewModel;
            // The write is skipped when no view model is set or its text flow is null, so edits
            // made before setVariable do not reach any flow.
            if (promoCodesListingViewModel != null) {
                MutableStateFlow promoCode = promoCodesListingViewModel.getPromoCodeText();
                if (promoCode != null) {
                    promoCode.setValue(text);
                }
            }
        }
    };
    // Bits 0-4: observed flows, bit 5: view model, bit 6: full rebind.
    public long dirtyFlags;
    /**
     * Assigned in the constructor from slot 1, not by the base class.
     */
    @NonNull
    public final TextInputEditText promoCodeInput;

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a flow change that arrives during this pass sets
        // its bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromoCodesListingViewModel promoCodesListingViewModel = this.viewModel;
        PromoCodeApplyAction promoCodeApply;
        String str;
        String str2;
        int i;
        StateFlow stateFlow2;
        boolean z;
        String str3;
        boolean z2;
        // 127 is bits 0 to 6 together. When none is set, every value keeps its null, zero or false
        // default, and no setter below runs, because each checks a subset of the same bits.
        if ((j & 127) != 0) {
            // Mask 96 is bits 5 and 6. The click action is rebuilt only when the view model
            // changes or on a full rebind, and it stays null while no view model is set.
            if ((j & 96) == 0 || promoCodesListingViewModel == null) {
                promoCodeApply = null;
            } else {
                PromoCodeApplyAction promoCodeApplyAction = this.applyPromoAction;
                if (promoCodeApplyAction == null) {
                    promoCodeApplyAction = new PromoCodeApplyAction();
                    this.applyPromoAction = promoCodeApplyAction;
                }
                promoCodeApplyAction.viewModel = promoCodesListingViewModel;
                promoCodeApply = promoCodeApplyAction;
            }
            // Mask 97 adds bit 0, the valid-promo flow. For example, after that flow emits,
            // onChangePromoApplied sets bit 0, j & 97 is 1, and the button label, the text colour
            // and the input hint are recomputed.
            if ((j & 97) != 0) {
                StateFlow<Boolean> stateFlow = promoCodesListingViewModel != null ? promoCodesListingViewModel.getValidPromoCode() : null;
                // Registering slot 0 replaces whatever flow the slot held, so a new view model's
                // flow is observed in place of the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                // safeUnbox turns a null flow or a null value into false, so with no view model
                // the invalid branch is taken.
                boolean z3 = ViewDataBinding.safeUnbox(stateFlow != null ? (Boolean) stateFlow.getValue() : null);
                if ((j & 97) != 0) {
                    j |= z3 ? 5376 : 2688;
                }
                // The valid state picks one label and one colour resource, and the invalid state
                // picks the other pair. The hint is set only when the code is not valid and is
                // cleared to null otherwise.
                str = this.mApplyButton.getResources().getString(z3 ? 2132018609 : 2132017563);
                str2 = z3 ? null : this.promoCodeInput.getResources().getString(2132017933);
                i = getColorFromResource(this.mApplyButton, z3 ? 2131100493 : 2131100487);
            } else {
                str2 = null;
                i = 0;
                str = null;
            }
            // Mask 98 is bit 1 plus bits 5 and 6. The result flow is registered in slot 1 and
            // passed on whole to UiResultMapper below.
            if ((j & 98) != 0) {
                stateFlow2 = promoCodesListingViewModel != null ? promoCodesListingViewModel.getPromoResultFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow2);
                if (stateFlow2 != null) {
                    UiResult uiResult = (UiResult) stateFlow2.getValue();
                }
            } else {
                stateFlow2 = null;
            }
            // Mask 100 is bit 2, the flow that feeds the button's visibility, registered in slot
            // 2. A null flow or a null value yields false.
            if ((j & 100) != 0) {
                StateFlow<Boolean> stateFlow3 = promoCodesListingViewModel != null ? promoCodesListingViewModel.getEnableApplyPromoCode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateFlow3);
                z2 = ViewDataBinding.safeUnbox(stateFlow3 != null ? (Boolean) stateFlow3.getValue() : null);
            } else {
                z2 = false;
            }
            // Mask 104 is bit 3, the editable text flow in slot 3. When the watcher writes a new
            // value, bit 3 is set, and the text is pushed back into the input on the next pass.
            if ((j & 104) != 0) {
                StateFlow<String> stateFlow4 = promoCodesListingViewModel != null ? promoCodesListingViewModel.getPromoCodeText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateFlow4);
                str3 = stateFlow4 != null ? (String) stateFlow4.getValue() : null;
            } else {
                str3 = null;
            }
            // Mask 112 is bit 4, the flow in slot 4 that drives mLoadingIndicator.
            if ((j & 112) != 0) {
                StateFlow<Boolean> stateFlow5 = promoCodesListingViewModel != null ? promoCodesListingViewModel.getLoadingPromoCode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, stateFlow5);
                z = ViewDataBinding.safeUnbox(stateFlow5 != null ? (Boolean) stateFlow5.getValue() : null);
            } else {
                z = false;
            }
        } else {
            str3 = null;
            promoCodeApply = null;
            str2 = null;
            str = null;
            i = 0;
            stateFlow2 = null;
            z2 = false;
            z = false;
        }
        if ((j & 97) != 0) {
            textinput.TextBindingAdapters.setText(this.mApplyButton, str);
            this.mApplyButton.setTextColor(i);
            this.promoCodeInput.setHint(str2);
        }
        if ((j & 96) != 0) {
            BindingAdapters.setOnClick(this.mApplyButton, promoCodeApply);
        }
        if ((100 & j) != 0) {
            BindingAdapters.setVisible(this.mApplyButton, z2);
        }
        if ((j & 104) != 0) {
            textinput.TextBindingAdapters.setText(this.promoCodeInput, str3);
        }
        // Mask 64 is the full-rebind bit alone, so the watcher is attached after invalidateAll and
        // not on every text change.
        if ((64 & j) != 0) {
            textinput.TextBindingAdapters.setTextWatcher(this.promoCodeInput, null, this.promoCodeTextWatcher);
        }
        if ((j & 98) != 0) {
            // The Compose host and the page loader both take the same loading check on the result
            // flow.
            BindingAdapters.setComposeContent(this.mPromoComposeView, UiResultMapper.isLoading(stateFlow2));
            BindingAdapters.setLoading(this.mPageLoader, UiResultMapper.isLoading(stateFlow2));
        }
        if ((j & 112) != 0) {
            BindingAdapters.setLoading(this.mLoadingIndicator, z);
        }
    }

    public PromoCodesListingBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 slots: the root at 0, the views handed to the base class at 1 to 5, 10 and 12, and
        // the rest from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    private PromoCodesListingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 6 holds the included app bar's root. AppBarBinding.bind throws if that bar lacks
        // its required children, and the binding is null when the slot is empty.
        super(dataBindingComponent, view,
                objArr[6] != null ? AppBarBinding.bind((View) objArr[6]) : null,
                (Button) objArr[2],
                (TextInputLayout) objArr[10],
                (ComposeView) objArr[4],
                (ProgressBar) objArr[3],
                (ProgressBar) objArr[5],
                (RecyclerView) objArr[12]);
        this.dirtyFlags = -1;
        this.mApplyButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.promoCodeInput = (TextInputEditText) objArr[1];
        this.promoCodeInput.setTag(null);
        this.mPromoComposeView.setTag(null);
        this.mLoadingIndicator.setTag(null);
        this.mPageLoader.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot i matches the registration index used in executeBindings and sets the dirty bit with
     * value 1, 2, 4, 8 or 16 for slots 0 to 4. Only field id 0 counts as a change, and any other
     * id or slot returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        if (i == 0) {
            StateFlow<Boolean> stateFlow = (StateFlow) obj;
            return onChangePromoApplied(i2);
        } else if (i == 1) {
            StateFlow<UiResult> stateFlow2 = (StateFlow) obj;
            return onChangePromoCodesState(i2);
        } else if (i == 2) {
            StateFlow<Boolean> stateFlow3 = (StateFlow) obj;
            return onChangeApplyButtonVisible(i2);
        } else if (i == 3) {
            MutableStateFlow<String> mutableStateFlow = (MutableStateFlow) obj;
            return onChangePromoCode(i2);
        } else if (i != 4) {
            return false;
        } else {
            StateFlow<Boolean> stateFlow4 = (StateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
            } else {
                z = false;
            }
            return z;
        }
    }

    public final boolean onChangeApplyButtonVisible(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePromoCode(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePromoCodesState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePromoApplied(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone reaches every block in executeBindings, because each mask there includes
            // bit 6. It overwrites the constructor's -1.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean var = false;
        // Bit 5 is part of every mask in executeBindings except 64, so a new view model
        // re-registers all five flows and rebuilds the click action.
        if (35 == i) {
            this.viewModel = (PromoCodesListingViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(35);
            requestRebind();
            var = true;
        }
        return var;
    }

    static {
        // Adds slots 6 to 12 for views found by resource id rather than by binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361982, 6);
        sViewsWithIds.put(2131362726, 7);
        sViewsWithIds.put(2131362224, 8);
        sViewsWithIds.put(2131362885, 9);
        sViewsWithIds.put(2131362251, 10);
        sViewsWithIds.put(2131362820, 11);
        sViewsWithIds.put(2131362653, 12);
    }

    /**
     * The click handler passed to BindingAdapters.setOnClick. Its view model is assigned in
     * executeBindings before the handler is attached.
     */
    public static final class PromoCodeApplyAction implements Function0 {
        public PromoCodesListingViewModel viewModel;

        @Override
        public final Object invoke() {
            String str;
            PromoCodesListingViewModel promoCodesListingViewModel = this.viewModel;
            // When the current code is already valid, the apply result is reset to Loading and the
            // text flow is cleared first. The read below then sees null, so applyPromoCode
            // receives an empty string.
            if ((Boolean) promoCodesListingViewModel.getValidPromoCode().getValue()) {
                ((MutableStateFlow) promoCodesListingViewModel.getApplyResultFlow()).setValue(UiResult.Loading.INSTANCE);
                promoCodesListingViewModel.getPromoCodeText().setValue(null);
            }
            String str2 = (String) promoCodesListingViewModel.getPromoCodeText().getValue();
            // Otherwise the entered text is trimmed, so "  ABC " becomes "ABC". A null text
            // becomes the empty string.
            if (str2 == null || (str = StringsKt.trim(str2).toString()) == null) {
                str = "";
            }
            promoCodesListingViewModel.applyPromoCode(str, false);
            return null;
        }
    }
}
