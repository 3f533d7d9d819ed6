/*
 * Holds the tracking settings: carrier and device-attribute flags, screen-name settings and the
 * activity names left out of tracking, serialized through a custom serializer. The set of
 * opted-out names is built once, when the object is created.
 */
package app.config2

import app.serialization.TrackingOptOutConfigSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TrackingOptOutConfigSerializer::class)
class AttributeTrackingConfig(
    internal val isCarrierTrackingEnabled: Boolean,
    internal val isDeviceAttributeTrackingEnabled: Boolean,
    internal val initialOptedOutActivityNames: Set<Class<*>>?,
    internal val screenNameTrackingConfig: ScreenNameTrackingConfig
) {

    internal companion object {
        /**
         * Default: both tracking flags on, no extra opted-out classes, and screen-name package
         * filtering off with an empty package set.
         */
        fun createDefault(): AttributeTrackingConfig {
            val optOutActivities = emptySet<Class<*>>()
            val optOutPackages = emptySet<String>()

            return AttributeTrackingConfig(
                isCarrierTrackingEnabled = true,
                isDeviceAttributeTrackingEnabled = true,
                initialOptedOutActivityNames = optOutActivities,
                screenNameTrackingConfig =
                ScreenNameTrackingConfig(whitelistedPackages = optOutPackages)
            )
        }
    }

    /**
     * A LinkedHashSet keeps insertion order and drops duplicates, so a given class that is also a
     * default appears once, at its given position.
     */
    internal val optedOutActivityNames = LinkedHashSet<String>()

    init {
        // Names of the given opted-out activity classes, followed by the default ones
        initialOptedOutActivityNames?.forEach {
            optedOutActivityNames.add(it.name)
        }
        optedOutActivityNames.addAll(DefaultActivityNames.activityNames)
    }

    override fun toString(): String =
        "(isCarrierTrackingEnabled=$isCarrierTrackingEnabled, isDeviceAttributeTrackingEnabled=$isDeviceAttributeTrackingEnabled," +
                " optedOutActivityNames=$optedOutActivityNames," +
                "screenNameTrackingConfig=$screenNameTrackingConfig)"
}
