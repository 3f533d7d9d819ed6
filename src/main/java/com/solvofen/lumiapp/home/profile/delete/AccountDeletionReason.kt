/*
 * Lists the reasons a user can pick when deleting an account; each carries the string resource
 * used as its label, and Other stands for free text.
 */
package com.solvofen.lumiapp.home.profile.delete

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

enum class AccountDeletionReason(@StringRes val textRes: Int) {
    Reason1(R.string.account_deletion_reason_1),
    Reason2(R.string.account_deletion_reason_2),
    Reason3(R.string.account_deletion_reason_3),
    Reason4(R.string.account_deletion_reason_4),
    Other(R.string.account_deletion_reason_other),
}
