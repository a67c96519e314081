/*
 * Describes the navigation from the dashboard to product details, carrying an optional product,
 * entry group, cart entry and root page name. A NavController reads actionId to pick the
 * destination and arguments to get the values it hands over. The arguments getter builds a fresh
 * Bundle on every read. equals and hashCode cover all four values, so two instances with equal
 * contents compare equal and hash alike.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.R
import java.io.Serializable

class ActionDashboardToProductdetails (
        val productParcel: ProductParcel? = null,
        val entryGroupParcel: EntryGroupParcel? = null,
        val cartEntryParcel: CartEntryParcel? = null,
        val rootPage: String? = null
        ) : NavDirections {

    /**
     * Navigation action resource that the destination is resolved from; it is the same for every
     * instance.
     */
    override val actionId: Int = R.id.action_dashboard_to_productdetails

	@get:SuppressWarnings("all")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Each parcel type is checked at runtime. A Parcelable type is stored with putParcelable,
        // otherwise a Serializable one with putSerializable, and a type that is neither leaves its
        // key out. A null value is still stored under its key.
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
        // rootPage is always put, as a null entry when it is absent.
        result.putString("rootPage", this.rootPage)
        return result
    }

    override fun toString(): String {
        return "ActionDashboardToProductdetails(productParcel=$productParcel, entryGroupParcel=$entryGroupParcel, cartEntryParcel=$cartEntryParcel, rootPage=$rootPage)"
    }

    override fun hashCode(): Int {
        // Combines the four hashes with multiplier 31, with null counting as 0. For example, with
        // only rootPage = "a" the steps give 0, 0, 0, then 31 * 0 + 97 = 97.
        var result = productParcel?.hashCode() ?: 0
        result = 31 * result + (entryGroupParcel?.hashCode() ?: 0)
        result = 31 * result + (cartEntryParcel?.hashCode() ?: 0)
        result = 31 * result + (rootPage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDashboardToProductdetails)return false

        if (productParcel != other.productParcel) return false
        if (entryGroupParcel != other.entryGroupParcel) return false
        if (cartEntryParcel != other.cartEntryParcel) return false
        if (rootPage != other.rootPage) return false

        return true
    }
}
