/*
 * Navigation directions for opening one product details screen from another. They carry the four
 * optional arguments that ProductDetailsArgs.fromBundle reads back under the same keys. arguments
 * builds a new Bundle on each access.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.R
import java.io.Serializable

data class ProductDetailsToProductDetailsAction(
    val productParcel: ProductParcel? = null,
    val entryGroupParcel: EntryGroupParcel? = null,
    val cartEntryParcel: CartEntryParcel? = null,
    val rootPage: String? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_productDetails_to_productDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when a class implements both interfaces. A class implementing
            // neither is left out of the bundle, whereas fromBundle throws for such a class.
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

            // rootPage is always written, even when null, so containsKey is true on the reading
            // side and getString returns null.
            result.putString("rootPage", this.rootPage)
            return result
        }
}
