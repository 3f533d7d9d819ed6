package app.config2

/**
 * Defaults of the in-app configuration: no host activity is opted out unless the app names it (the
 * SDK's own activities are always added by [ActivityOptOutConfig]).
 */
object InAppDefaults {
    val defaultActivities: Set<Class<*>> = emptySet()
}
