/*
 * Fills a column with the acknowledge-submission sheet. It passes a fixed title string resource,
 * plus the caller's amount, usage source and two click handlers, to
 * AcknowledgeSubmissionSheetContent.
 */
package com.solvofen.lumiapp.home.partners

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R

@Composable
fun ColumnScope.show(
    usageSource: PartnersPageUsageSource,
    amount: Double,
    onClickCta: () -> Unit,
    onClickNotNow: () -> Unit
) {
    AcknowledgeSubmissionSheetContent(
        title = stringResource(R.string.acknowledge_submission_title),
        amount,
        usageSource,
        onClickCta,
        onClickNotNow
    )
}
