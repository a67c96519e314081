/*
 * Loads the categories for one category id by suspending on the repository's Rx call, with the
 * call wrapped in safeApiCall using the given ErrorParser.
 */
package app.usecase

import app.api.safecall.safeApiCall
import errors.ErrorParser
import kotlinx.coroutines.rx2.await
import repository.ProductRepository

class GetDashboardCategoriesUseCase(
        private val catalogRepository: ProductRepository,
        private val errorParser: ErrorParser
) {
    suspend fun execute(categoryId: String) = safeApiCall(errorParser) {
        catalogRepository.getCategories(categoryId).await()
    }
}
