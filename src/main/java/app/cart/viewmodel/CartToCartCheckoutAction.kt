/*
 * Builds the navigation action from the cart screen to checkout, with an optional
 * CartCheckoutParcel as its argument. The parcel is put in the argument Bundle under the key
 * "cartCheckoutParcel". Equality and hashing depend only on that parcel, so two actions carrying
 * equal parcels are treated as the same direction.
 */
package app.cart.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.R
import de.quatadex.app.features.cart.checkout.CartCheckoutParcel
import java.io.Serializable

class CartToCartCheckoutAction(val cartCheckoutParcel: CartCheckoutParcel? = null) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type checks run at runtime: a Parcelable type is stored with putParcelable,
            // otherwise a Serializable type is stored with putSerializable. If the type is
            // neither, the Bundle is returned empty, and a null parcel is stored as a null value
            // under the key.
            if (Parcelable::class.java.isAssignableFrom(CartCheckoutParcel::class.java)) {
                result.putParcelable("cartCheckoutParcel", this.cartCheckoutParcel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartCheckoutParcel::class.java)) {
                result.putSerializable("cartCheckoutParcel", this.cartCheckoutParcel as Serializable?)
            }
            return result
        }
    override val actionId: Int
        get() {
            return R.id.action_cart_to_cartCheckout
        }

    override fun toString(): String {
        return "ActionCartToCartCheckout(cartCheckoutParcel=$cartCheckoutParcel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CartToCartCheckoutAction

        return cartCheckoutParcel == other.cartCheckoutParcel
    }

    override fun hashCode(): Int {
        // A null parcel hashes to 0, matching equals, which treats two null parcels as equal.
        return cartCheckoutParcel?.hashCode() ?: 0
    }


}
