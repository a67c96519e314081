package app.cart.mapping

/** A discount code the cart refused, with the error the server gave for it. */
data class DiscountCodeWithError(val error: Throwable, val code: String)
