/*
 * Shows the marketing consent prompt in a non-standard rounded bottom sheet and records the user's
 * answer. Each button first stores the permission through MarketingPermissionViewModel and then
 * sends MarketingConsentEffect. When handleEffect receives that effect, it dismisses the sheet, so
 * the choice is stored before the sheet closes.
 */
package com.solvofen.lumiapp.home.search.marketing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MarketingContentConsentBottomSheetFragment : RoundedBottomSheetFragment() {

    override val isStandardSheet: Boolean
        get() = false

    override val viewModel by viewModel<MarketingPermissionViewModel>()

    fun viewModel(): BaseViewModel<*, *> = viewModel

    // Either choice closes the sheet; other effects go to the base handling.
    override fun handleEffect(effect: ViewEffect): Boolean {
        if (effect == MarketingConsentEffect)
            dismiss()
        else
            super.handleEffect(effect)
        // The returned value ignores the base handler's result: it is true only for
        // MarketingConsentEffect and false for every other effect, even one that super handled.
        return effect == MarketingConsentEffect
    }

    @Composable
    override fun ColumnScope.RenderContent() {
        ConsentButtons(
            onClickAgree = {
                viewModel.setMarketingPermission(true)
                viewModel.sendEffect(MarketingConsentEffect)
            },
            onClickLater = {
                viewModel.setMarketingPermission(false)
                viewModel.sendEffect(MarketingConsentEffect)
            }
        )
    }

}
