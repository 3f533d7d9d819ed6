/*
 * Shows a confirmation that a promo code was submitted: a centered title, a centered message and
 * an OK button. Tapping OK pops the back stack down to the destination named in the navigation
 * arguments and leaves that destination on screen. The arguments are read only when the button is
 * tapped, so the content itself does not depend on them.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.AppViewModel
import com.solvofen.lumiapp.common.ui.RoundedBottomSheetFragment
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

class AcknowledgeSubmissionBottomSheet : RoundedBottomSheetFragment() {
    /**
     * Koin supplies this instance through the base sheet's required viewModel override; the
     * content here never reads it.
     */
    override val viewModel: AppViewModel by viewModel()
    /**
     * The args are parsed lazily from the fragment arguments on first access;
     * usageSource.navigationSource is the only value used, as the destination navigateBack returns
     * to.
     */
    val ackArgs: AcknowledgeSubmissionBottomSheetArgs by navArgs()

    @Composable
    override fun ColumnScope.RenderContent() {
        // The spacers give 24 above the title, 8 between title and message and 32 before the
        // button.
        HeightSpacer(Dimens.spacing24)
        Text(
            text = stringResource(R.string.promo_code_submitted),
            color = AppColors.textPrimary,
            modifier = Modifier.fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading2,
        )
        HeightSpacer(Dimens.spacing8)
        Text(
            text = stringResource(R.string.promo_code_submitted_message),
            color = AppColors.textSecondary,
            modifier = Modifier.fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.spacing32)
        // The lambda is remembered with the fragment instance as key, so DsButton gets the same
        // onClick object on every recomposition and builds a new one only for a new fragment.
        val navigate =
            remember(this@AcknowledgeSubmissionBottomSheet) {
                { navigateBack() }
            }
        DsButton(
            text = stringResource(id = R.string.ok),
            onClick = navigate,
            modifier = Modifier.fillMaxWidth(1.0f),
        )
    }

    fun navigateBack() {
        // With inclusive set to false, every entry above navigationSource is popped and that entry
        // stays. If the destination is not on the back stack, nothing is popped and the call
        // returns false.
        findNavController().popBackStack(
            ackArgs.usageSource.navigationSource,
            false,
        )
    }
}
