/*
 * Builds CustomerWishListSync for Koin, resolving both the customer and wish-list repositories
 * from the scope; each must be registered or creation throws.
 */
package app.di3

import app.wishlist.CustomerWishListSync
import mn.a_2
import org.koin.core.scope.Scope

object CustomerWishListSyncDefinition : Function2<Scope, a_2, CustomerWishListSync> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): CustomerWishListSync {
        return CustomerWishListSync(
            customerRepository = scope.get(),
            wishListRepository = scope.get()
        )
    }
}
