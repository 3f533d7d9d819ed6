package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import app.databinding.ComposeOnlyBindingBase2
import app.ui.theme.ThemedContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LoyaltyProgramInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on first access, and throws IllegalStateException if the fragment was shown without
     * arguments.
     */
    private val navArgs by NavArgsLazy(LoyaltyProgramInfoBottomSheetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val rewardConfig: RemoteConfigsManager by inject()
    /**
     * Starts as false and changes only when a reward config matches the provider.
     */
    private val campaignState = MutableStateFlow<Boolean?>(false)

    private var binding: ComposeOnlyBindingBase2? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created; setting it later has no effect
        // on the dialog already built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)

        // Repeats the lookup each time the sheet reaches STARTED and cancels it on stop, so a
        // returning sheet sees the current remote configs.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Providers are matched case-insensitively, and the first match wins.
                val config = rewardConfig.rewardConfigs
                    .firstOrNull { it.provider.equals(navArgs.loyaltyProgram.providerName, ignoreCase = true) }
                // With no matching provider, the previous campaign value is kept.
                if (config != null) {
                    campaignState.value = config.campaign
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.compose_only_binding_base,
            container,
            false
        )
        binding?.composeView?.apply {

            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {

                    LoyaltyInfoSheetContent(provider = navArgs.loyaltyProgram )
                }
            }
        }


        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release view
        // references.
        binding = null
    }
}
