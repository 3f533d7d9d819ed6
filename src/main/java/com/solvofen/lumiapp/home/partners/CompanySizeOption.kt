/*
 * These are the company size dropdown choices, each tied to a string resource; None means no
 * choice and shows as an empty label.
 */
package com.solvofen.lumiapp.home.partners

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

enum class CompanySizeOption(@StringRes val text: Int) {
    None(R.string.lmi_company_size_option_choose),
    Option1(R.string.lmi_company_size_option_1),
    Option2(R.string.lmi_company_size_option_2),
    Option3(R.string.lmi_company_size_option_3),
    Option4(R.string.lmi_company_size_option_4),
}
