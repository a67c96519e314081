/*
 * Describes the navigation from the dashboard to a product list, carrying one optional product
 * list parcel. arguments builds a new Bundle on each read. equals and hashCode depend only on that
 * parcel, so two instances with equal parcels, or both null, are equal and hash alike, with null
 * hashing to 0.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.R
import java.io.Serializable

class ActionDashboardToProductlist (
        val productListParcel: ProductlistParcel? = null
        ) : NavDirections {

    override val actionId: Int = R.id.action_dashboard_to_productlist

	@get:SuppressWarnings("all")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Stores the parcel under "productListParcel" as Parcelable or Serializable, depending on
        // what its type implements at runtime; a null parcel is still stored under that key.
        if (Parcelable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
            result.putParcelable("productListParcel", this.productListParcel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductlistParcel::class.java)) {
            result.putSerializable("productListParcel", this.productListParcel as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionDashboardToProductlist(productListParcel=$productListParcel)"
    }

    override fun hashCode(): Int {
        var result = productListParcel?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDashboardToProductlist)return false

        if (productListParcel != other.productListParcel) return false

        return true
    }
}
