/*
 * Builds the arguments for the navigation action from the product list to product details. Each
 * read of arguments makes a new Bundle holding three optional parcels and a root page string. For
 * each parcel type, a runtime check picks putParcelable first, then putSerializable, and a type
 * implementing neither is left out. The keys equal the property names, so the receiving side must
 * read the same strings.
 */
package app.productlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.R
import java.io.Serializable

data class ActionProductListToProductDetails(
    val productParcel: ProductParcel? = null,
    val entryGroupParcel: EntryGroupParcel? = null,
    val cartEntryParcel: CartEntryParcel? = null,
    val rootPage: String? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_productList_to_productDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when a type implements both interfaces, and a null property is still
            // stored under its key because the cast keeps nullability.
            if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                result.putParcelable("productParcel", this.productParcel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                result.putSerializable("productParcel", this.productParcel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(EntryGroupParcel::class.java)) {
                result.putParcelable("entryGroupParcel", this.entryGroupParcel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EntryGroupParcel::class.java)) {
                result.putSerializable("entryGroupParcel", this.entryGroupParcel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
                result.putParcelable("cartEntryParcel", this.cartEntryParcel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
                result.putSerializable("cartEntryParcel", this.cartEntryParcel as Serializable?)
            }
            // rootPage is written on every read, even when it is null.
            result.putString("rootPage", this.rootPage)
            return result
        }

}
