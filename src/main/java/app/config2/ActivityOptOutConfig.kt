/*
 * Turns the opted-out activity classes into a set of their names, merges in the built-in defaults,
 * and serializes through InAppConfigSerializer.
 */
package app.config2

import app.serialization.InAppConfigSerializer
import kotlinx.serialization.Serializable

@Serializable(InAppConfigSerializer::class)
class ActivityOptOutConfig(
    val optOutActivities: Set<Class<*>>?,
) {

    val activityNames = LinkedHashSet<String>()

    init {
        // A null set adds nothing, leaving only the defaults.
        optOutActivities?.forEach { clazz ->
            activityNames.add(clazz.name)
        }
        // Add the SDK's built-in activities to the opt-out list.
        activityNames.addAll(DefaultActivityNames.activityNames)
    }

    override fun toString(): String =
        "(optOutActivities=$optOutActivities, activityNames=$activityNames)"
}
