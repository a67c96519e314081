/*
 * Fetches the promotions by suspending until the repository's Rx call finishes; safeApiCall with
 * errorParser turns the outcome into a CallResult holding the Promotion list.
 */
package app.usecase

import app.api.safecall.safeApiCall
import errors.ErrorParser
import app.network.call.CallResult
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import kotlinx.coroutines.rx2.await
import repository.ProductRepository

class GetPromotionsUseCase(
        private val catalogRepository: ProductRepository,
        private val errorParser: ErrorParser
) {

    suspend fun execute(): CallResult<List<Promotion>> = safeApiCall(errorParser) {
        catalogRepository.getPromotions().await()
    }

}
