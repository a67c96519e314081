/*
 * Holds one cart line: product, quantity and optional pricing values.
 */
package de.quatadex.app.domain.clean.dto.cart

class CartEntryDto(
    val id: String,
    val productId: String,
    val amount: Int,
    val price: Double?,
    val discountPrice: Double?,
    val discountPercentage: Int?
)
