/*
 * Navigation action from the subcategories screen to the product list, carrying an optional
 * ProductlistParcel as its only argument.
 */
package app.catalog.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.R
import java.io.Serializable

data class ActionSubcategoriesToProductlist(
    val productListParcel: ProductlistParcel? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_subcategories_to_productlist

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The argument is stored as Parcelable if the class implements that, otherwise as
            // Serializable, and if it implements neither the bundle stays empty. A null parcel is
            // stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
                result.putParcelable("productListParcel", this.productListParcel)
            } else if (Serializable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
                result.putSerializable("productListParcel", this.productListParcel as Serializable?)
            }
            return result
        }
}
