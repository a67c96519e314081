package discount

/** The product list data source's name for the cart's global discount check. */
typealias GetDiscountTypeFromCartUseCase = app.cart.GlobalDiscountChecker
