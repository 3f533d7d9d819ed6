package com.solvofen.lumiapp.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** This deep link with [parameters] as its query (see [UriBuilder.buildUri]). */
fun String.buildUri(parameters: Map<String, String>): Uri = UriBuilder.buildUri(this, parameters)

/** Opens [uri] in the app that handles it (a browser, a maps app); [onNoApp] when none can. */
fun Context.openBrowser(uri: Uri, onNoApp: () -> Any?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        onNoApp()
    }
}

/** Shows the place at [latitude],[longitude] named [label] in a maps app; [onNoApp] when none is installed. */
fun Context.openDirection(latitude: Double, longitude: Double, label: String, onNoApp: () -> Unit) =
    openBrowser(Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})"), onNoApp)
