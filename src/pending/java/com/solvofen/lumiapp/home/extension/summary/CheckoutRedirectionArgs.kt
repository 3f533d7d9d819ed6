package com.solvofen.lumiapp.home.extension.summary

import F1.T_2
import android.os.Bundle

data class CheckoutRedirectionArgs(
    val startUrl: String,
    val stopUrl: String?,
    val title: String,
) : T_2 {
    override fun b(): Bundle = Bundle().apply {
        putString("startUrl", startUrl)
        // stopUrl may be null. The key is still written, so readers find it present with a null
        // value.
        putString("stopUrl", stopUrl)
        putString("title", title)
    }

    override fun a(): Int = 2131361911

    override fun toString(): String =
        "ActionExtensionSummaryFragmentToCheckoutRedirectionFragment(startUrl=$startUrl, stopUrl=$stopUrl, title=$title)"

}
