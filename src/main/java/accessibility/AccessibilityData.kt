package accessibility

/** What screen readers announce for an in-app widget. */
data class AccessibilityData(val text: String?, val contentDescription: String?)
