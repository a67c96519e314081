/*
 * Models where a deep link leads as a closed hierarchy. Invalid carries no hash, and each Screen
 * subtype except Search re-declares userHash, which makes it part of that data class's equality.
 */
package deeplink

import de.quatadex.app.domain.models.Filter

/**
 * Where a deep link leads. [userHash] is the link's "prc" parameter, when it has one.
 */
sealed class DeeplinkTarget(open val userHash: String?) {

    object Invalid : DeeplinkTarget(null)

    sealed class Screen(userHash: String?) : DeeplinkTarget(userHash) {
        data class Shop(override val userHash: String?) : Screen(userHash)
        data class Cart(override val userHash: String?) : Screen(userHash)
        data class Category(val categoryId: String, override val userHash: String?) : Screen(userHash)
        data class Product(val productId: String, override val userHash: String?) : Screen(userHash)
        data class ProductList(
            val categoryId: String,
            override val userHash: String?,
            val filters: List<Filter>
        ) : Screen(userHash)
        /**
         * Search always passes null, so its userHash stays null, and only term is compared in
         * equals.
         */
        data class Search(val term: String) : Screen(null)
        data class Wishlist(val productId: String?, override val userHash: String?) : Screen(userHash)
    }
}
