/*
 * Converts between px, dp and sp at a fixed density, sending sp through the converter rather than
 * multiplying by fontScale.
 */
package unit.density

import unit.fontscaling.FontScaleConverter

internal data class DensityWithConverter(
	override val density: Float,
	override val fontScale: Float,
	val converter: FontScaleConverter,
) : Density {
	override fun toPx(dp: Float) = density * dp

	override fun toDp(px: Float) = px / density

	override fun toDp(px: Int) = px / density

	override fun toPx(sp: TextUnit): Float {
		// Any unit other than sp throws IllegalStateException; with density 2 and a converter
		// mapping 16sp to 20dp, the result is 40px.
		check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
		return toPx(converter.convertSpToDp(sp.value))
	}

	override fun toSp(px: Float) = converter.convertDpToSp(toDp(px)).sp

	override fun toString() = "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
