/*
 * Renders a cart item as a bracketed text payload.
 */
package app.productlist

class CartItemPayload(
    private val productId: String,
    private val quantity: Int
) {
    /**
     * For example, id "12-34-56" with quantity 2 gives product_id "12-34"; an id without a dash
     * throws.
     */
    override fun toString(): String =
        "[\"product_id\": \"${productId.split("-")[0]}-${productId.split("-")[1]}\", \"quantity\": \"$quantity\"]"

}
