package remoteconfig

import remoteconfig2.RemoteConfigHandler

/** Log lines of the config sync; [kind] picks the text. */
class ConfigMessage(private val handler: RemoteConfigHandler, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : ($kind)"
}

/** The config sync's log line when network requests are disabled. */
class ConfigFailureMessage(private val handler: RemoteConfigHandler, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : network requests are disabled, config not synced."
}
