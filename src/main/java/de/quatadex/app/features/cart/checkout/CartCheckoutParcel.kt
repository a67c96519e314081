/*
 * Carries the checkout URL and cart id into the checkout fragment's arguments.
 */
package de.quatadex.app.features.cart.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartCheckoutParcel(
    val checkoutUrl: String,
    val cartId: String
) : Parcelable
