/*
 * Turns one fleet search into a listing model, collapsing car groups that share a grouping key
 * into a single representative. It emits Empty, queries the repository once, and on failure emits
 * that failure. On success it splits groups by the promoted flag into two maps and keeps the
 * lowest promo daily price per key while gathering all variants. It then emits one Success with
 * both lists sorted by ascending price, plus the distinct makes and classes.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payment.CarListingDomainModel
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class GetParsedFleetModelUseCase @javax.inject.Inject constructor(
    private val fleetRepo: FleetRepository,
    private val fleetResponseParserUseCase: UseCaseHelper
) {
    operator fun invoke(searchCriteria: SearchCriteria): Flow<UiResult<CarListingDomainModel>> = flow {

        emit(UiResult.Empty)

        when (val result = fleetRepo.searchCarGroups(searchCriteria)) {
            is Success -> {
                val requestId = result.data.requestId
                val carGroups = result.data.carGroups

                // Maps that keep one car group per grouping key
                val recommendedCarGroupsPrices = HashMap<String, CarGroupDetailed>()
                val normalCarGroupsPrices = HashMap<String, CarGroupDetailed>()

                // Initialize sets for models and classes
                val models = mutableSetOf<com.solvofen.lumiapp.data.models.CarMake>()
                val classes = mutableSetOf<com.solvofen.lumiapp.data.models.CarClass>()

                // Iterate over car groups
                carGroups.forEach { carGroupResponse ->
                    val carGroup = carGroupResponse.carGroup ?: return@forEach

                    val carMake = carGroup.make

                    models.add(carMake)

                    val carClass = carGroup.carClass

                    classes.add(carClass)

                    var key = carGroup.groupingKey
                    // Promoted and normal groups are deduplicated separately, so the same key can
                    // appear in both lists.
                    val priceMaps = if (carGroupResponse.promoted) recommendedCarGroupsPrices else normalCarGroupsPrices
                    var existingCarGroup = priceMaps[key]
                    // The first group seen for a key becomes its representative and starts its
                    // variant list with itself.
                    if (existingCarGroup == null) {
                        priceMaps[key] = carGroupResponse.copy(
                            differentYearModels = listOf(carGroupResponse)
                        )
                    } else {
                        // Only a strictly cheaper group replaces the representative, so on a tie
                        // the earlier one stays. Example: prices 100 then 80 under one key make
                        // the 80 entry the representative, with variants [100, 80] ordered by the
                        // year comparator.
                        if (carGroupResponse.getPromoPricePerDayIfExists() < existingCarGroup.getPromoPricePerDayIfExists()){
                            priceMaps[key] = carGroupResponse.copy(
                                differentYearModels =  (existingCarGroup.differentYearModels?: emptyList<CarGroupDetailed>())
                                    .plus(carGroupResponse).sortedWith(CarGroupModelYearComparator<CarGroupDetailed>())
                            )
                        }else{
                            // Otherwise the existing representative is kept and its variants are
                            // reordered by descending price, so adding 90 to the example gives
                            // 100, 90, 80.
                            priceMaps[key] = existingCarGroup.copy(
                                differentYearModels =  (existingCarGroup.differentYearModels?: emptyList<CarGroupDetailed>())
                                    .plus(carGroupResponse).sortedByDescending {
                                        it.getPromoPricePerDayIfExists()
                                    }
                            )
                        }
                    }
                }

                val normalCarGroups =
                    normalCarGroupsPrices.values.sortedBy { (it.getPromoPricePerDayIfExists()) }

                val promotedCarGroups =
                    recommendedCarGroupsPrices.values.sortedBy { (it.getPromoPricePerDayIfExists()) }

                // Makes and classes come from every group with a non-null car group, including
                // variants that were collapsed, deduplicated by set equality.
                val modelsList = models.toList()
                val classesList = classes.toList()

                // The total passed last is the raw response size, so it also counts entries
                // skipped for having no car group.
                emit(
                    UiResult.Success(
                        CarListingDomainModel(
                            requestId,
                            promotedCarGroups,
                            normalCarGroups,
                            modelsList,
                            classesList,
                            carGroups.size
                        )
                    )
                )
            }

            is Failure -> {
                emit(UiResult.Failure(result.throwable))
            }
        }

    }
}
