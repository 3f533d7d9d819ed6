package lambdas

/** The config sync's log line when the instance has no id to sync for. */
class LazyMessage(private val owner: Any, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : instance id is blank, not syncing."
}

/** The config sync's log line before it asks the server. */
class DeferredMessage(private val owner: Any, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : syncing config."
}
