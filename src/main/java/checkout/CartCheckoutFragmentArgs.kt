/*
 * Rebuilds the checkout fragment's arguments from a Bundle. fromBundle sets the bundle's class
 * loader before reading, so the stored parcel can be unmarshalled, then reads the
 * "cartCheckoutParcel" key. A missing key yields args with a null parcel.
 */
package checkout

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.features.cart.checkout.CartCheckoutParcel
import java.io.Serializable

data class CartCheckoutFragmentArgs(
    val cartCheckoutParcel: CartCheckoutParcel? = null
) {
    companion object {
        fun fromBundle(bundle: Bundle): CartCheckoutFragmentArgs {
            bundle.classLoader = CartCheckoutFragmentArgs::class.java.classLoader
            val __cartCheckoutParcel: CartCheckoutParcel?
            if (bundle.containsKey("cartCheckoutParcel")) {
                if (Parcelable::class.java.isAssignableFrom(CartCheckoutParcel::class.java) || Serializable::class.java.isAssignableFrom(
                        CartCheckoutParcel::class.java)) {
                    // The nullable cast lets a stored null pass through, while a value of any
                    // other type throws ClassCastException.
                    __cartCheckoutParcel = bundle.get("cartCheckoutParcel") as CartCheckoutParcel?
                } else {
                    throw UnsupportedOperationException(CartCheckoutParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __cartCheckoutParcel = null
            }
            return CartCheckoutFragmentArgs(
                __cartCheckoutParcel
            )
        }
    }
}
