/*
 * Binds the password login form to a LoginViewModel. The login state StateFlow drives the loading
 * state of the primary button and the progress bar, and the passwordInput MutableStateFlow is
 * bound both ways to the password field. Retry and forgot-password actions are attached to the two
 * buttons. Changes only set bits in mDirtyFlags and request a rebind, and executeBindings takes
 * and clears those bits under a lock before refreshing the matching views. Typed text returns to
 * the view model through passwordInputandroidTextAttrChanged, which is attached on a full rebind.
 */
package app.databinding

import adapters.BindingAdapters
import adapters.UiResultMapper
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.login.ForgotPasswordEvent
import com.solvofen.lumiapp.login.FullNumber
import com.solvofen.lumiapp.login.LoginAction
import com.solvofen.lumiapp.login.LoginViewModel
import com.solvofen.lumiapp.login.VerifyBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import textinput.TextBindingAdapters

/**
 * The parent receives the two buttons, the progress bar, the text input layout from slot 10 and
 * the toolbar from slot 5.
 */
class LoginFormBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LoginBinding2(bindingComponent, root,
 bindings.get(2) as Button?, 
bindings.get(4) as Button?, 
bindings.get(3) as ProgressBar?, 
bindings.get(10) as TextInputLayout?, 
bindings.get(5) as Toolbar?
) {
    /**
     * Cached and reused across rebinds; only its viewModel is reassigned.
     */
    @JvmField
    var forgetPassword: ForgotPasswordAction? = null
    
    @JvmField
    var retry: LoginRetryAction? = null

    // writes the edited password back into the view model
    @JvmField
    val passwordInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each edit of the field. If there is no view model or no password flow, the text
        // is dropped. It reads passwordInput only when called, after construction has set that
        // field.
        override fun onChange() {
            val text = TextBindingAdapters.getText(passwordInput)
            val model = viewModel
            if (model != null) {
                val passwordFlow = model.passwordInput
                if (passwordFlow != null) {
                    passwordFlow.value = text
                }
            }
        }
    }

    // 0x1: login state changed, 0x2: password changed, 0x4: view model set, 0x8: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Held here because both the inverse listener and executeBindings use it. Slot 1 must hold a
     * TextInputEditText, or the cast throws.
     */
    @JvmField
    val passwordInput: TextInputEditText = bindings.get(1) as TextInputEditText

    /**
     * Clearing the tags and then calling invalidateAll makes the first pass bind every view and
     * attach the text watcher.
     */
    init {
        // views without a field are still type-checked
        bindings.get(7) as Guideline?
        bindings.get(6) as Guideline?
        bindings.get(9) as TextView?
        bindings.get(8) as TextView?
        this.primaryButton.setTag(null)
        this.secondaryButton.setTag(null)
        (bindings.get(0) as ConstraintLayout).setTag(null)
        this.passwordInput.setTag(null)
        this.progressBar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills 11 slots, and sViewsWithIds places the views found by id into slots 5 to
     * 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(
            bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Besides refreshing every group, 0x8 is the only bit that attaches the password text watcher
     * again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    /**
     * Only fieldId 0, a new login state, sets 0x1. Other ids return false.
     */
    fun onChangeUiFlow(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 is the password flow. Text written by the inverse listener comes back here as fieldId
     * 0 and sets 0x2, so setText is called again with the flow's value.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean  {
        return when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                onChangeUiFlow(fieldId)
            }
        
            1 -> {
                `object` as MutableStateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            }
        
            else -> false
        }
    }
    
    /**
     * Any id other than 35 returns false. Bit 0x4 refreshes both actions and both flow
     * registrations.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 35: binding id of the view model variable
            35 -> {
                value as LoginViewModel?
                
                this.viewModel = value
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(35)
                super.requestRebind()
            }
            
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init { 
            sViewsWithIds.put(2131362796, 5) 
            sViewsWithIds.put(2131362309, 6) 
            sViewsWithIds.put(2131362308, 7) 
            sViewsWithIds.put(2131362904, 8) 
            sViewsWithIds.put(2131362901, 9) 
            sViewsWithIds.put(2131362783, 10) 
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // Uses the same lock as the setters, so bits set during this pass trigger a later one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.viewModel
        var forgetPasswordAction: ForgotPasswordAction? = null
        var retryAction: LoginRetryAction? = null
        var loginState: StateFlow<*>? = null
        var password: String? = null
        // Example: typing a password sets only 0x2, so only the 0xe check runs and the loading
        // views and click handlers stay as they are. A full rebind, 0x8, passes all four checks,
        // including the 0x8-only watcher step.
        if ((0xfL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0xcL) != 0L && model != null) {
                forgetPasswordAction = forgetPassword
                if (forgetPasswordAction == null) {
                    forgetPasswordAction = ForgotPasswordAction()
                    forgetPassword = forgetPasswordAction
                }
                forgetPasswordAction.viewModel = model
                retryAction = retry
                if (retryAction == null) {
                    retryAction = LoginRetryAction()
                    retry = retryAction
                }
                retryAction.viewModel = model
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                // loginState stays null when 0xd is not set, but it is read only under that same
                // mask.
                loginState = model?.loginStateReadOnly
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loginState as Flow<Any>?)
                if (loginState != null) {
                    val uiResult = loginState.value as UiResult<*>?
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val passwordFlow = model?.passwordInput
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, passwordFlow as Flow<Any>?)
                password = passwordFlow?.value as String?
            }
        }
        if ((0xdL and dirtyFlags) != 0L) {
            // Both views take the same isLoading result from the current login state flow.
            BindingAdapters.setLoading(this.primaryButton, UiResultMapper.isLoading(loginState))
            BindingAdapters.setLoading(this.progressBar, UiResultMapper.isLoading(loginState))
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // The primary button runs login again, and the secondary button starts the
            // forgot-password flow.
            BindingAdapters.setOnClick(this.primaryButton, retryAction)
            BindingAdapters.setOnClick(this.secondaryButton, forgetPasswordAction)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            TextBindingAdapters.setText(this.passwordInput, password)
        }
        // Runs only on a full rebind, so the watcher is attached at the first bind and after
        // invalidateAll, not on every view model change.
        if ((dirtyFlags and 0x8L) != 0L) {
            TextBindingAdapters.setTextWatcher(this.passwordInput, null, passwordInputandroidTextAttrChanged)
        }
    }
    
    class ForgotPasswordAction : Function0<Any?> {
        @JvmField
        var viewModel: LoginViewModel? = null

        override operator fun invoke(): Any? {
            val model = this.viewModel!!
            // The event is tracked on every tap, before any contact check, so it is recorded even
            // when no action follows.
            model.analytics.track(Event("forget_password_tapped",  hashMapOf<String, Any>(Pair<String, String>("screen_name", "password"))))
            val email = model.user.email
            val phone = model.user.phone
            // Email takes priority over phone, and a phone counts only when both its code and
            // number are set. Example: with no email and a phone that has a code but no number,
            // verifyBy is null and only the analytics event is recorded.
            val verifyBy: VerifyBy?
            if (email != null) {
                verifyBy = VerifyBy.VerifyByEmail(model.user.email!!, true)
            } else if (phone?.code != null && phone.number != null) {
                verifyBy = VerifyBy.VerifyByPhone(FullNumber(phone.code!!, phone.number!!), true)
            } else {
                verifyBy = null
            }
            if (verifyBy != null) {
                model.sendAction(ForgotPasswordEvent.ForgotPassword(verifyBy))
            }
            return null
        }
    }
    
    class LoginRetryAction : Function0<Any?> {
        @JvmField
        var viewModel: LoginViewModel? = null

        override operator fun invoke(): Any? {
            // Calls login on the current view model. A null view model makes !! throw.
            this.viewModel!!.login()
            return null
        }
    }
}
