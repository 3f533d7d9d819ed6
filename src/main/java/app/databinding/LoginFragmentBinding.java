/*
 * Binds a login screen to a view model that exposes a UI result flow and an email text flow. Two
 * StateFlow registrations, local fields 0 and 1, turn flow emissions into dirty bits through
 * onFieldChange, and setVariable adds a bit for a new view model. executeBindings reads the bits
 * and updates the primary button's loading state, the progress bar, the input text and both
 * buttons' click callbacks. Text typed into the input goes back to the email flow through
 * passwordInverseListener, so field and flow stay two-way bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.lumiapp.login.EmailRegisterLoginViewModel;
import com.solvofen.lumiapp.login.LoginAction;

import adapters.BindingAdapters;
import adapters.UiResultMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import textinput.TextBindingAdapters;

public final class LoginFragmentBinding extends LoginBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Both callbacks are created on first need and then reused; rebinds only replace their value.
   */
  public ForgotPasswordCallback resetCallback;

  public SubmitLoginCallback submitCallback;

  // Pushes the edited text back into the view model's email flow
  public final InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapters.getTextString(passwordInput);
            EmailRegisterLoginViewModel viewModel = mViewModel;
            // With no view model or no email flow, the typed text goes nowhere.
            if (viewModel != null) {
                MutableStateFlow viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(text);
                }
            }
        }
    };

  // Dirty flags
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final TextInputEditText passwordInput;

  static {
    // Id-only views go to slots 5 to 11; the base class receives slot 6 as a Toolbar and slot 11
    // as a TextInputLayout.
    sViewsWithIds.put(2131362357, 5);
    sViewsWithIds.put(2131362796, 6);
    sViewsWithIds.put(2131362309, 7);
    sViewsWithIds.put(2131362308, 8);
    sViewsWithIds.put(2131362904, 9);
    sViewsWithIds.put(2131362901, 10);
    sViewsWithIds.put(2131362781, 11);
  }

  public LoginFragmentBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Twelve slots: 0 is the root, 1 the text input, 2 and 4 the buttons, 3 the progress bar, and
    // 5 to 11 the id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LoginFragmentBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[2], (Button) bindings[4],
        (ProgressBar) bindings[3], (TextInputLayout) bindings[11], (Toolbar) bindings[6]);
    if (bindings[5] != null) {
      // The view at slot 5 is bound as an app bar only when it is present.
      AppBarBinding.bind((View) bindings[5]);
    }
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    final ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    _boundView0.setTag(null);
    this.passwordInput = (TextInputEditText) bindings[1];
    this.passwordInput.setTag(null);
    this.loadingBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EmailRegisterLoginViewModel viewModel = this.mViewModel;
    kotlinx.coroutines.flow.StateFlow viewModelUiResultFlow;
    String viewModelEmailGetValue;
    ForgotPasswordCallback resetListener;
    SubmitLoginCallback submitListener;
    // Bits: 0x1 UI result flow, 0x2 email flow, 0x4 view model and 0x8 full invalidation; masks
    // 0xd, 0xe and 0xc each add the view model and invalidation bits to one source. Example:
    // typing emits on the email flow, giving 0x2; 0xe&2 resets the text, while 0xd&2 and 0xc&2 are
    // 0, so loading state and click listeners stay as they were.
    if ((dirtyFlags & 0xfL) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        viewModelUiResultFlow = ((viewModel != null) ? viewModel.getUiResultFlow() : null);
        // Moves the registration for local field 0 to the current view model's flow, or to none,
        // so its emissions reach onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiResultFlow);
        if (viewModelUiResultFlow != null) {
          // The value read here is discarded; isLoading below is given the flow itself.
          viewModelUiResultFlow.getValue();
        }
      } else {
        viewModelUiResultFlow = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        final MutableStateFlow viewModelEmail = ((viewModel != null) ? viewModel.getEmail() : null);
        // Local field 1 tracks the email flow, and its current value becomes the input's text.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmail);
        viewModelEmailGetValue = ((viewModelEmail != null) ? (String) viewModelEmail.getValue() : null);
      } else {
        viewModelEmailGetValue = null;
      }
      // Both callbacks are refreshed together, and both become null when the view model is null,
      // which clears the buttons' listeners.
      if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
        resetListener = this.resetCallback;
        if (resetListener == null) {
          resetListener = new ForgotPasswordCallback();
          this.resetCallback = resetListener;
        }
        resetListener.value = viewModel;
        submitListener = this.submitCallback;
        if (submitListener == null) {
          submitListener = new SubmitLoginCallback();
          this.submitCallback = submitListener;
        }
        submitListener.value = viewModel;
      } else {
        submitListener = null;
        resetListener = null;
      }
    } else {
      viewModelUiResultFlow = null;
      submitListener = null;
      viewModelEmailGetValue = null;
      resetListener = null;
    }

    if ((dirtyFlags & 0xdL) != 0L) {
      BindingAdapters.setLoading(this.primaryButton, UiResultMapper.isLoading(viewModelUiResultFlow));
      BindingAdapters.setVisible(this.loadingBar, UiResultMapper.isLoading(viewModelUiResultFlow));
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      // The primary button runs checkEmailExist on the view model; the secondary button sends
      // LoginAction.Idle.
      BindingAdapters.setOnClick(this.primaryButton, resetListener);
      BindingAdapters.setOnClick(this.secondaryButton, submitListener);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      TextBindingAdapters.setText(this.passwordInput, viewModelEmailGetValue);
    }
    // Only the invalidation bit installs the watcher, so it is attached once per invalidateAll and
    // not on every text change.
    if ((dirtyFlags & 8L) != 0L) {
      TextBindingAdapters.setTextWatcher(this.passwordInput, null, passwordInverseListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only 0x8, which every mask contains, so the next pass rebinds everything and
      // re-attaches the watcher.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the UI result flow and 1 the email flow; other indexes, and field ids other
    // than 0, report no change.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    return onChangeViewModelUiResultFlow(fieldId);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 35 carries the view model; any other id returns false.
    if (35 == variableId) {
      this.mViewModel = (EmailRegisterLoginViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 4L;
      }
      notifyPropertyChanged(35);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets the UI result bit and returns true only for field id 0.
   */
  public final boolean onChangeViewModelUiResultFlow(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1L;
          return true;
      }
    }
    return false;
  }

  // Listener Stub Implementations
  public static final class ForgotPasswordCallback implements Function0<Unit> {
    public EmailRegisterLoginViewModel value;

    @Override
    public Unit invoke() {
      this.value.checkEmailExist();
      return null;
    }
  }

  public static final class SubmitLoginCallback implements Function0<Unit> {
    public EmailRegisterLoginViewModel value;

    @Override
    public Unit invoke() {
      this.value.sendAction(LoginAction.Idle.INSTANCE);
      return null;
    }
  }
}
