/*
 * A base fragment for layouts that use data binding. It inflates layoutId, gives the view model to
 * the layout and passes the view model's actions and effects to handlers that subclasses can
 * override. Both collectors start in onCreate and run only while the fragment is at least STARTED.
 * An effect that handleEffect does not claim first hides the keyboard. A UiResult2 error or
 * message is then shown, and any other effect is dropped. binding is only set between onCreateView
 * and onDestroyView.
 */
package com.solvofen.lumiapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvofen.lumiapp.common.exts.showFragmentError
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.utils.hideKeyboard
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel<out UiEvent, out ViewEffect>> : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so code that runs outside the view's
     * lifetime must not assume it is set.
     */
    var binding: VB? = null

    abstract val layoutId: Int

    val managerLazy = inject<LocalizationManager>()

    /**
     * Return true to claim the effect and skip the default keyboard hiding and error or snackbar
     * display.
     */
    open fun handleEffect(effect: ViewEffect): Boolean = false
    /**
     * The collector ignores this result, so returning true or false changes nothing.
     */
    open fun handleAction(action: UiEvent): Boolean = false

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it later, so actions
            // emitted while the fragment is stopped are lost, because the shared flow keeps no
            // replay.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { action ->
                    handleAction(action)
                }
            }
        }
        // Collect effects
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (!handleEffect(effect)) {
                        val activity = requireActivity()
                        activity.hideKeyboard()
                        // Effects that are neither Error nor Message, and are unclaimed, still
                        // hide the keyboard but show nothing.
                        when (effect) {
                            is UiResult2.Error -> {
                                showFragmentError(effect.throwable)
                            }

                            is UiResult2.Message -> {
                                showSnackbar(effect.message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val activity = requireActivity()
        // Drop any support action bar the host activity has set
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(null)
        }

        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view's lifecycle owner, not the fragment itself, so observers in the layout stop
        // when the view is destroyed.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // 35 is the generated binding id of the layout's view model variable
        binding?.setVariable(35, viewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }
}
