package com.solvofen.lumiapp.home.partners.verify

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import app.ui.components.HeightSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.partners.AcknowledgeSubmissionSheetContent
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource

/**
 * The title is a string resource id resolved here. The shared acknowledgement content is wrapped
 * by a sheetSpacing HeightSpacer at both ends.
 */
@Composable
fun ApplyPartnerPromo(
  @StringRes title: Int,
  amount: Double,
  modifier: Modifier,
  usageSource: PartnersPageUsageSource,
  onClickApply: () -> Unit,
  onClickCancel: () -> Unit
) {
  Column(modifier) {
    HeightSpacer(Dimens.sheetSpacing)
    AcknowledgeSubmissionSheetContent(
      stringResource(title), amount, usageSource,
      onClickApply,
      onClickCancel
    )
    HeightSpacer(Dimens.sheetSpacing)
  }
}
