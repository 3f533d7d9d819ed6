/*
 * Shows a full-screen payment animation in a dialog that the user cannot close by cancelling or by
 * touching outside it. onCreate sets the CustomDialog style and onCreateDialog sets up the dialog.
 * onCreateView then sizes its window and hosts PaymentAnimation in a Compose view.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.solvofen.lumiapp.R
import app.databinding.ComposeLayoutBinding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import app.payment.ui.PaymentAnimation
import app.ui.theme.ThemedContent

class PaymentLoadingFragmentDialog : DialogFragment() {
    private var binding: ComposeLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it is set
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The loading dialog cannot be dismissed by the user
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Key events go to PaymentLoadingKeyListener, which is given this fragment.
        dialog.setOnKeyListener(PaymentLoadingKeyListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeLayoutBinding.inflate(inflater, container)

        // The dialog already exists here, because DialogFragment creates it before onCreateView.
        // Filling both dimensions lets the animation cover the whole screen.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding?.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The white background is drawn by the composable itself, so the transparent window
            // shows only this content.
            setContent { ThemedContent(false) { PaymentAnimation(Modifier.fillMaxSize().background(ComposeColor.White)) } }
        }
        return binding?.root
    }
}
