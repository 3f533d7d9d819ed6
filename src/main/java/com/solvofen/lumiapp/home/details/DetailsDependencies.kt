/*
 * Holds an Android Context and a RemoteConfigsManager together as one bundle set at construction.
 */
package com.solvofen.lumiapp.home.details

import android.content.Context
import com.solvofen.lumiapp.config.RemoteConfigsManager

class DetailsDependencies(
    val context: Context,
    val remoteConfigsManager: RemoteConfigsManager
)
