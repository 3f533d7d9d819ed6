/*
 * Shows a payment failure as a dialog. The title and description come from navigation arguments
 * and are drawn by PaymentFailureContent inside a Compose view. Its dismiss callback pops the back
 * stack, which closes the dialog.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.PaymentFailedDialogArgs
import app.databinding.ComposeLayoutBinding
import app.ui.theme.ThemedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.navigation.fragment.findNavController
import app.payment.ui.PaymentFailureContent
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class PaymentFailedDialogFragment : DialogFragment() {
    private var binding: ComposeLayoutBinding? = null

    private val args by navArgs<PaymentFailedDialogArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeLayoutBinding.inflate(inflater, container)

        // The window background is made transparent, so only the white rounded card drawn by the
        // composable is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.composeView?.apply {
            // Disposes the composition with the fragment's view lifecycle, which can end before
            // the fragment itself does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent(false) {
                    // The white background in the medium shape is applied before the padding, so
                    // it also covers the padded area.
                    PaymentFailureContent(args.title, args.description, Modifier.fillMaxWidth().background(ComposeColor.White, MaterialTheme.shapes.medium).padding(horizontal = Dimens.horizontalPadding)) { findNavController().popBackStack() }
                }
            }
        }
        return binding?.root
    }
}
