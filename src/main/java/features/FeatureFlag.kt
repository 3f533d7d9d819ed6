package features

/** Whether accessibility data is tracked. */
data class FeatureFlag(val isAccessibilityEnabled: Boolean)
