/*
 * Looks up lowest-30-day prices for the given SKUs and returns nothing for B2B users. For everyone
 * else, the token repository's access token is passed to the catalog repository as the market.
 */
package app.pricing

import app.network.call.getOrNull
import app.usecases.UserStatusUseCase
import de.quatadex.app.domain.models.refactor.catalog.Lowest30DayPrice
import repository.ProductRepository
import repository.TokenRepository

class Lowest30DayPriceUseCase(
    private val isUserB2BUseCase: UserStatusUseCase,
    private val catalogRepository: ProductRepository,
    private val salesChannelRepository: TokenRepository,
) {
    suspend operator fun invoke(productGroupNumbers: List<String>): List<Lowest30DayPrice> {
        val userIsB2b = isUserB2BUseCase.isEnabled()
        val accessToken = salesChannelRepository.getAccessToken()

        if (userIsB2b) {
            return emptyList()
        } else {
            // A null result from getOrNull becomes an empty list, and null entries inside a result
            // are dropped, so callers get no nulls.
            return catalogRepository.getLowest30DayPrices(
                productsSkus = productGroupNumbers,
                market = accessToken.orEmpty()
            ).getOrNull()?.filterNotNull() ?: emptyList()
        }
    }

    // The view models call the use case as execute(skus).
    suspend fun execute(productGroupNumbers: List<String>) = invoke(productGroupNumbers)
}
