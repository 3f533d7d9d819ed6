/*
 * Base bottom sheet that inflates a data-binding layout tied to its view model, and collects the
 * view model's actions and effects while the sheet is started. Actions go only to handleAction.
 * Effects go first to handleEffect, and only unhandled ones fall back to an error alert or a
 * snackbar. Subclasses supply layoutResId and viewModel. The binding exists from onCreateView
 * until onDestroyView.
 */
package com.solvofen.lumiapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.lumiapp.common.exts.showErrorAlert
import com.solvofen.lumiapp.common.exts.showSnackbar
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.utils.hideKeyboard
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseBottomDialogFragment :
    BottomSheetDialogFragment() {
    /**
     * Resolved lazily, on first access when an error alert is shown.
     */
    val managerLazy = inject<LocalizationManager>()

    /**
     * Null outside the view's lifetime.
     */
    var binding: ViewDataBinding? = null

    abstract val layoutResId: Int

    abstract val viewModel: BaseViewModel<out UiEvent, out ViewEffect>

    open fun handleAction(action: UiEvent): Boolean {
        return false
    }

    /**
     * Returning true skips the default handling in onCreate for that effect.
     */
    open fun handleEffect(effect: ViewEffect): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        lifecycleScope.launch {
            // Collection stops when the sheet falls below STARTED and restarts when it returns, so
            // nothing is handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { event ->
                    handleAction(event)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (!handleEffect(effect)) {
                        // Runs for every unhandled effect, including those that match neither
                        // branch below.
                        hideKeyboard(requireActivity())

                        when (effect) {
                            is UiResult2.Error -> {
                                requireActivity().showErrorAlert(
                                    langManager = managerLazy.value,
                                    throwable = effect.throwable,
                                )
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Ties bindings to the view's lifecycle, not the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        // binding variable id that receives the view model
        binding?.setVariable(35, viewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null
    }
}
