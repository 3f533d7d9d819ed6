package com.solvofen.lumiapp.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseBottomDialogFragment
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import app.databinding.ComposeBinding
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import app.ui.theme.ThemedContent
import com.solvofen.lumiapp.designsystem.component.RoundedBottomSheet

/**
 * Base class for bottom sheet dialog fragments that display Compose UI.
 *
 * The view model is the subclass's [viewModel], a [BaseViewModel].
 */
abstract class RoundedBottomSheetFragment :
  BaseBottomDialogFragment() {

  /**
   * Final, so the binding always comes from the compose layout and composeView exists in
   * onCreateView.
   */
  final override val layoutResId: Int = R.layout.compose

  /** Horizontal padding of the sheet content. */
  open val contentPadding: PaddingValues
    get() = PaddingValues(horizontal = sheetPadding)

  /**
   * By default, false only for BranchDropOffChargesBottomSheetFragment.
   */
  open val isStandardSheet: Boolean
    get() = javaClass.simpleName != "BranchDropOffChargesBottomSheetFragment"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is created, so it is called in onCreate.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    // The sheet cannot be dismissed with back or an outside tap. It must be closed from code.
    this.isCancelable = false
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The super call inflates the layout and sets the binding, so binding!! is only valid after
    // it.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    (binding as ComposeBinding).composeView.setContent {
      ThemedContent(false) {
        RoundedBottomSheet(onClickClose = { onDismissRequest() }) { RenderContent() }
      }
    }
    return view
  }

  /** The sheet's close button: dismisses the sheet (subclasses report their result first). */
  open fun onDismissRequest() {
    onCancel()
  }

  /** Closing without a choice: dismisses the sheet (subclasses report their result first). */
  open fun onCancel() {
    dismiss()
  }

  /** Override to provide Compose UI for the sheet. */
  @Composable
  abstract fun ColumnScope.RenderContent()

  companion object {
    /** Default horizontal padding of the sheet content. */
    val sheetPadding = Dimens.spacingXLarge
  }
}
