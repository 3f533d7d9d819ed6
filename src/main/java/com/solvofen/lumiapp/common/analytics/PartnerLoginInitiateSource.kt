/*
 * How a partner login started, with the string each value reports.
 */
package com.solvofen.lumiapp.common.analytics

enum class PartnerLoginInitiateSource(val value: String) {
    CompanySelected("company_selected"),
    CodeEntered("code_entered"),
}
