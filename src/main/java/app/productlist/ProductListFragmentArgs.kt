/*
 * Rebuilds the product list fragment's single optional argument from a navigation Bundle and gives
 * it value semantics. fromBundle sets the bundle's class loader, then reads "productListParcel" if
 * the key is present and uses null otherwise. equals and hashCode depend only on that parcel, so
 * two args with equal parcels compare equal.
 */
package app.productlist

import android.os.Bundle
import android.os.Parcelable
import de.quatadex.app.ProductlistParcel
import java.io.Serializable

class ProductListFragmentArgs(
    val productListParcel: ProductlistParcel? = null) {

    companion object ProductListFragmentArgsCompanion {
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // This is set before any read so that unparcelling can resolve this app's classes.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            val __productListParcel : ProductlistParcel?
            if (bundle.containsKey("productListParcel")) {
                // This throws only when the type implements neither interface; a stored value of
                // another type fails at the cast instead.
                if (Parcelable::class.java.isAssignableFrom(ProductlistParcel::class.java) || Serializable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
                    __productListParcel = bundle.get("productListParcel") as ProductlistParcel?
                } else {
                    throw UnsupportedOperationException(ProductlistParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productListParcel = null
            }
            return ProductListFragmentArgs(__productListParcel)
        }
    }
  override fun toString() : kotlin.String {
      return "ProductListFragmentArgs(productListParcel=$productListParcel)"
  }

  override fun equals(other: Any?) : kotlin.Boolean {
      if (this === other) {
          return true
      }
      if (other == null || this::class != other::class) return false

      other as ProductListFragmentArgs

      if (productListParcel != other.productListParcel) return false

      return true
  }

  override fun hashCode(): kotlin.Int {
      // A null parcel hashes to 0, matching equals, which treats two null parcels as equal.
      var result = productListParcel?.hashCode() ?: 0
      return result
  }

}
