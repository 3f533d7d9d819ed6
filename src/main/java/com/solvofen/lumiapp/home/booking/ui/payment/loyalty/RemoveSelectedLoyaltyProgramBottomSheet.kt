/*
 * Shows a confirmation sheet asking whether to remove the applied loyalty reward, with Cancel and
 * Remove buttons. Each button and onCancel goes through sendResult. sendResult posts a Boolean
 * under RESULT_FIELD_KEY for REQUEST_KEY and then dismisses the sheet. A listener therefore
 * receives true only from Remove, and false from Cancel or from onCancel.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class RemoveSelectedLoyaltyProgramBottomSheet : RoundedBottomSheetFragment() {
    override val viewModel: AppViewModel by koinViewModel()

    /**
     * Exposes the Koin-provided view model under its base type.
     */
    fun viewModel(): BaseViewModel<*, *> = viewModel

    /**
     * Cancelling counts as a refusal, so the listener is told false rather than receiving no
     * result.
     */
    override fun onCancel() {
        sendResult(confirmation = false)
    }

    @Composable
    override fun ColumnScope.RenderContent() {
        // Shared by the texts and the Cancel button, so they span the sheet's width.
        val fillMaxWidthModifier = Modifier.fillMaxWidth()
        HeightSpacer(Dimens.spacingMedium)

        Text(
            text = stringResource(R.string.confirmation_remove_reward_campaign_title),
            modifier = fillMaxWidthModifier,
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading2,
        )
        Text(
            text = stringResource(R.string.confirmation_remove_applied_reward),
            modifier = fillMaxWidthModifier,
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.spacingLarge)

        DsButton(
            text = stringResource(R.string.cta_cancel),
            onClick = { onCancel() },
            modifier = fillMaxWidthModifier,
        )
        HeightSpacer(Dimens.spacingMedium)

        // Centred rather than full width, and styled as a destructive text link to set it apart
        // from Cancel.
        DsButton(
            text = stringResource(R.string.cta_remove),
            onClick = { sendResult(confirmation = true) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE,
        )
    }

    fun sendResult(
        confirmation: Boolean,
    ) {
        // Set before dismiss, while the sheet is still attached to its fragment manager.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_FIELD_KEY to confirmation,
            ),
        )
        dismiss()
    }

    companion object {
        /**
         * The listener must register with this exact key and read the Boolean under
         * RESULT_FIELD_KEY.
         */
        const val REQUEST_KEY = "remove_loyalty_selection_key"
        const val RESULT_FIELD_KEY = "confirmation_loyalty_program"
    }
}
