/*
 * Returns a cold flow that, when collected, fetches the fleet for the search criteria, parses it,
 * and emits a single success or failure result.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GetParsedFleetModelUseCase @Inject constructor(
    private val fleetRepo: FleetRepository,
    private val fleetResponseParserUseCase: FleetResponseParserUseCase,
) {
    operator fun invoke(searchCriteria: SearchCriteria) = flow {
        // A failed fetch becomes null here, so the parser alone decides the outcome.
        val fleet = fleetRepo.get(searchCriteria).getOrNull()
        fleetResponseParserUseCase(fleet)
            .onSuccess {
                emit(DomainResult.success(it))
            }
            .onFailure {
                emit(DomainResult.failure(it))
            }
    }
}
