/*
 * Hosts a subclass's Compose UI inside the fixed compose_slot layout. The base fragment inflates
 * the binding first, then its compose view is given ThemedContent wrapping ComposeContent, which
 * by default calls SetContent, so subclasses may override either one. A title passed to setTitle
 * before the view is created also sets up the toolbar.
 */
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

abstract class BaseBindingFragment :
    BaseFragment<ComposeSlotBinding, BaseViewModel<out UiEvent, out ViewEffect>>() {

    private lateinit var title: String
    final override val layoutId: Int = R.layout.compose_slot

    fun setTitle(title: String) {
        this.title = title
    }

    @Composable
    open fun ComposeContent() = SetContent()

    /** The other name subclasses give their content. */
    @Composable
    open fun SetContent() {
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding!!.composeView.setContent {
            ThemedContent(false) {
                ComposeContent()
            }
        }
        // The isInitialized check guards the lateinit title, because calling setTitle is optional;
        // an empty title also skips toolbar setup.
        if (::title.isInitialized && title.isNotEmpty()) {
            setupToolbar(toolbar = binding!!.innerBinding.toolbar, title = title)
        }

        return view
    }
}
