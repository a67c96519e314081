package usecases

import repository.CartRepository
import resources.ResourceProvider

/**
 * Optional last step of logout (the dashboard gets it with getOrNull): the cart is synced again,
 * which drops the cached cart of the customer who left.
 */
class GatekeeperCache(val resourceProvider: ResourceProvider, private val cartRepository: CartRepository) {
    operator fun invoke() = cartRepository.syncCart()
}
