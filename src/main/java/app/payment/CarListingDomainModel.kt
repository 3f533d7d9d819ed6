/*
 * Holds one car listing result: promoted and other car groups, the makes and classes offered, a
 * total count and a nullable request id.
 */
package app.payment

import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.CarMake

data class CarListingDomainModel(
    val requestId: String?,
    val promoted: List<CarGroupDetailed>,
    val nonPromotedCars: List<CarGroupDetailed>,
    val carMakes: List<CarMake>,
    val carClasses: List<CarClass>,
    val totalCars: Int,
) {
    /** The listing's car groups: the promoted ones, then the others. */
    val carGroups: List<CarGroupDetailed> get() = promoted + nonPromotedCars
}
