/*
 * Rebuilds the product details screen arguments from a Bundle, reading the same four keys that
 * ProductDetailsToProductDetailsAction.arguments writes. Each key is optional: a missing key
 * yields null, and a present key is read and cast to its parcel type. The
 * UnsupportedOperationException branches depend only on whether each parcel class implements
 * Parcelable or Serializable, not on what the bundle holds.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import java.io.Serializable

data class ProductDetailsArgs(
    val productParcel: ProductParcel? = null,
    val entryGroupParcel: EntryGroupParcel? = null,
    val cartEntryParcel: CartEntryParcel? = null,
    val rootPage: String? = null
) {
    companion object {
        fun fromBundle(bundle: Bundle): ProductDetailsArgs {
            // The class loader must be set before any value is read, or custom Parcelable values
            // stored in the bundle cannot be unmarshalled.
            bundle.setClassLoader(ProductDetailsArgs::class.java.classLoader)

            val product: ProductParcel? =
                if (bundle.containsKey("productParcel")) {
                    if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductParcel::class.java)
                    ) {
                        // A key stored with a null value passes containsKey and yields null here.
                        // A value of some other type fails this cast with ClassCastException.
                        bundle.get("productParcel") as ProductParcel?
                    } else {
                        throw UnsupportedOperationException(ProductParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }

            return ProductDetailsArgs(
                productParcel = product,
                entryGroupParcel = if (bundle.containsKey("entryGroupParcel")) {
                    if (Parcelable::class.java.isAssignableFrom(EntryGroupParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EntryGroupParcel::class.java)
                    ) {
                        bundle.get("entryGroupParcel") as EntryGroupParcel?
                    } else {
                        throw UnsupportedOperationException(EntryGroupParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                },
                cartEntryParcel = if (bundle.containsKey("cartEntryParcel")) {
                    if (Parcelable::class.java.isAssignableFrom(CartEntryParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartEntryParcel::class.java)
                    ) {
                        bundle.get("cartEntryParcel") as CartEntryParcel?
                    } else {
                        throw UnsupportedOperationException(CartEntryParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                },
                rootPage = if (bundle.containsKey("rootPage")) bundle.getString("rootPage") else null
            )
        }
    }
}
