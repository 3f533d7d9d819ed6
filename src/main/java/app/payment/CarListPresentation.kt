/*
 * Holds car groups split into promoted and other lists plus a total count; every field defaults to
 * empty or zero.
 */
package app.payment

import com.solvofen.lumiapp.data.models.CarGroupDetailed

data class CarListPresentation(
    val promoted: List<CarGroupDetailed> = emptyList(),
    val nonPromotedCars: List<CarGroupDetailed> = emptyList(),
    val totalCars: Int = 0,
)
