package com.solvofen.lumiapp.common.managers

import android.os.Parcelable
import com.solvofen.lumiapp.R
import kotlinx.parcelize.Parcelize

/**
 * Supported app languages, each with a locale code, a title string resource and a lowercase name.
 */
@Parcelize
enum class AppLang(val code: String, val titleResId: Int, val fullName: String) : Parcelable {
    EN("en", R.string.lang_en, "english"),
    AR("ar", R.string.lang_ar, "arabic");

    companion object
}
