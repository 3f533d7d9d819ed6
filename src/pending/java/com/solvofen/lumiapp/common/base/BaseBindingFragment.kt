package com.solvofen.lumiapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.setupToolbar
import app.databinding.ComposeSlotBinding
import app.ui.theme.ThemedContent

abstract class BaseBindingFragment<VM : BaseViewModel<out UiEvent, out ViewEffect>>  :
    BaseFragment<ComposeSlotBinding, VM>() {

    lateinit var title: String
    final override fun getLayoutId(): Int = R.layout.compose_slot

    @Composable
    abstract fun ComposeContent()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call creates the binding, so it must run before binding.composeView is touched
        // below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.setContent {
            ThemedContent(false) {
                ComposeContent()
            }
        }
        // title is lateinit, so it must be assigned before onCreateView runs. If it is unset or
        // empty, no toolbar setup happens.
        if (::title.isInitialized && title.isNotEmpty()) {
            setupToolbar(fragment = this, toolbar = binding.innerBinding.toolbar, title = title)
        }

        return view
    }
}
