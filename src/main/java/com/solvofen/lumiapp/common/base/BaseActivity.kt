/*
 * Localizes, binds and wires up a base activity for screens. The base context is wrapped with
 * Lokalise in the stored language, and a data-binding layout is inflated with the subclass's view
 * model bound as the vm variable. The view model's effects are collected while the activity is
 * started. Subclasses supply layoutId and viewModel and may intercept effects through
 * handleEffect.
 */
package com.solvofen.lumiapp.common.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.BR
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.utils.hideKeyboard
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel<*, *>> : AppCompatActivity() {

    lateinit var binding: VB
    abstract val layoutId: Int
    abstract val viewModel: VM
    lateinit var hostTag:Any

    /**
     * Runs before onCreate, so the lazy LocalizationManager injection is resolved here on first
     * access. The locale is set on the wrapper before it is passed to super, so that resources
     * come from the chosen language.
     */
    final override fun attachBaseContext(newBase: Context) {
        val contextWrapper = LokaliseContextWrapper.wrap(newBase)
        appManagerLazy.value.preferences.getLanguage().code.let {
            Lokalise.setLocale(it, null, null, contextWrapper)
        }
        super.attachBaseContext(contextWrapper)

    }


    private val appManagerLazy = inject<LocalizationManager>()

    private val configsManager = inject<RemoteConfigsManager>()

    /**
     * Returning true marks the effect as consumed and skips the default keyboard hiding and
     * snackbar.
     */
    open fun handleEffect(effect: ViewEffect) = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layoutId and viewModel are first read here, so subclasses must be able to provide them
        // by the time onCreate runs.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        binding.setVariable(BR.vm, viewModel)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Effects not handled by the subclass hide the keyboard; messages are shown in a snackbar.
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on each
            // return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    if (!handleEffect(it)) {
                        hideKeyboard(this@BaseActivity)
                        when (it) {
                            is UiResult2.Message -> Snackbar.make(
                                findViewById<ContentFrameLayout>(android.R.id.content)!!,
                                it.message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the Up arrow enabled in onCreate, and it is treated like a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)

    }


}
