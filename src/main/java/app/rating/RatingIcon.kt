/*
 * Describes one rating option with its value, text, two visual states and optional accessibility
 * data.
 */
package app.rating

import accessibility.AccessibilityData

internal data class RatingIcon(
	val value: Int,
	val description: String,
	val selectedState: RatingIconState,
	val unselectedState: RatingIconState,
	val accessibilityData: AccessibilityData?,
)
