/*
 * Pairs an icon string with the style used to draw it in one selection state.
 */
package app.rating

import inapp.style.RatingIconStyle

internal data class RatingIconState(
	val style: RatingIconStyle,
	val icon: String
)
