/*
 * Rebuilds the web-redirection screen's arguments from a Bundle: a start URL, an optional stop URL
 * and a title. Every key must be present, and startUrl and title must also be non-null, while
 * stopUrl may hold null.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebRedirectionFragmentArgs(
    val startUrl: String,
    val stopUrl: String?,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebRedirectionFragmentArgs {
            bundle.classLoader = WebRedirectionFragmentArgs::class.java.classLoader
            return WebRedirectionFragmentArgs(
                if (bundle.containsKey("startUrl")) {
                    bundle.getString("startUrl")
                        ?: throw IllegalArgumentException(
                            "Argument \"startUrl\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw IllegalArgumentException("Required argument \"startUrl\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("stopUrl")) {
                    // stopUrl is nullable but has no default, so the key must exist even when its
                    // value is null; a Bundle without it throws.
                    bundle.getString("stopUrl")
                } else {
                    throw IllegalArgumentException("Required argument \"stopUrl\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("title")) {
                    // Reads follow constructor order, so if both startUrl and title are missing,
                    // the startUrl error is the one reported.
                    bundle.getString("title")
                        ?: throw IllegalArgumentException(
                            "Argument \"title\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
