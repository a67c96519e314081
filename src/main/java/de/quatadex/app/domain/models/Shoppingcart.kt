/*
 * Returns the cart only for HasCart; every other state gives null, including CartError, which
 * still holds a lastCart.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

fun ShoppingCartState.getShoppingCartOrNull(): ShoppingCart? =
    if (this is ShoppingCartState.HasCart) this.cart else null
