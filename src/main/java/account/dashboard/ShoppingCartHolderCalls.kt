package account.dashboard

import app.usecases.account.ShoppingCartHolder

/** Removes the current shopping cart (logout). */
operator fun ShoppingCartHolder.invoke() = shoppingCartRepository.clearCart()

fun ShoppingCartHolder.execute() = invoke()
