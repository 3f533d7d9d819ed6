/*
 * These are the partner dropdown choices, each tied to a string resource; None means no choice and
 * keeps submit disabled.
 */
package com.solvofen.lumiapp.home.partners

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

enum class CompanyPartnerOption(@StringRes val text: Int) {
    None(R.string.lmi_company_details_option_choose),
    Option1(R.string.str_contract_type_option_0),
    Option2(R.string.str_contract_type_option_1),
    Option3(R.string.str_contract_type_option_3),
}
