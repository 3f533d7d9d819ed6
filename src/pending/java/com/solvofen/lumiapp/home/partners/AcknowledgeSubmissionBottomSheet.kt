package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.n_2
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
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

class AcknowledgeSubmissionBottomSheet : RoundedBottomSheetFragment() {
    override val viewModel: AppViewModel by viewModel()
    /**
     * Read from the fragment arguments on first access; it fails if this sheet was opened without
     * them.
     */
    val ackArgs: AcknowledgeSubmissionBottomSheetArgs by navArgs()

    @Composable
    override fun n_2.SetContent() {
        WidthSpacer(Dimens.spacing24)
        Text(
            text = stringResource(R.string.promo_code_submitted),
            color = AppColors.textPrimary,
            modifier = M_2.b(Modifier, 1.0f),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading2,
        )
        WidthSpacer(Dimens.spacing8)
        Text(
            text = stringResource(R.string.promo_code_submitted_message),
            color = AppColors.textSecondary,
            modifier = M_2.b(Modifier, 1.0f),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        WidthSpacer(Dimens.spacing32)
        // Keyed on this fragment so the OK button gets the same callback across recompositions.
        val navigate =
            remember(this@AcknowledgeSubmissionBottomSheet) {
                I1.k_2(this@AcknowledgeSubmissionBottomSheet, 18)
            }
        DsButton(
            label = stringResource(id = R.string.ok),
            onClick = navigate,
            modifier = M_2.b(Modifier, 1.0f),
        )
    }

    /**
     * Pops back to the screen named in the args and keeps that screen (inclusive = false). If that
     * destination is not on the back stack, popBackStack returns false and nothing is popped.
     */
    override fun navigateBack() {
        findNavController().popBackStack(
            ackArgs.usageSource.navigationSource,
            false,
        )
    }
}
