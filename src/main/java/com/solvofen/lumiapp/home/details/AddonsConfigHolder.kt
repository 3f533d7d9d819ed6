/*
 * Holds a RemoteConfigsManager reference and exposes it unchanged; it has no other state.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.config.RemoteConfigsManager

class AddonsConfigHolder(
    val remoteConfigsManager: RemoteConfigsManager,
)
