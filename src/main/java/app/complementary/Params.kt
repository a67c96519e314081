/*
 * Inputs for building one complementary-product item, covering the product, pricing mode, wishlist
 * state, car and lowest-price text.
 */
package app.complementary

import de.quatadex.app.domain.models.Product

data class Params(
        val isB2B: Boolean,
        val isInWishlist: Boolean,
        val product: Product,
        val selectedCarId: String,
        val lowest30DayPrice: String,
        val showLowest30DayPrice: Boolean
)
