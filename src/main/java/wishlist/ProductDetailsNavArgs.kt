/*
 * A navigation action from the wish list to product details that carries up to four optional
 * arguments. Reading arguments packs them into a new Bundle each time, choosing parcelable or
 * serializable storage for each type. actionId names the navigation action. equals and hashCode
 * compare all four fields.
 */
package wishlist

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.R

import java.io.Serializable

class ProductDetailsNavArgs(
    val productParcel: ProductParcel? = null,
    val entryGroupParcel: EntryGroupParcel? = null,
    val rootPage: String? = null,
    val cartEntryParcel: CartEntryParcel? = null,
) : NavDirections {

    /**
     * Each read builds a fresh Bundle. Null fields are still written under their keys, so a
     * receiver finds the key holding null.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the declared class, not on the value, so the branch is fixed per type; a
        // type that is neither parcelable nor serializable would leave its key out.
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
        // rootPage is a plain String and needs no type check.
        result.putString("rootPage", this.rootPage)
        if (Parcelable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
            result.putParcelable("cartEntryParcel", this.cartEntryParcel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
            result.putSerializable("cartEntryParcel", this.cartEntryParcel as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ActionWishlistFragmentToProdutDetailsHolderFragment(productParcel=$productParcel, entryGroupParcel=$entryGroupParcel, rootPage=$rootPage, cartEntryParcel=$cartEntryParcel)"
    }

    override val actionId: Int get() {
        return R.id.action_wishlistFragment_to_produtDetailsHolderFragment
    }

    /**
     * Compares field by field with other instances of this class, in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsNavArgs) return false

        if (productParcel != other.productParcel) return false
        if (entryGroupParcel != other.entryGroupParcel) return false
        if (rootPage != other.rootPage) return false
        if (cartEntryParcel != other.cartEntryParcel) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, using 0 for null; for example, all four fields null
     * gives 0.
     */
    override fun hashCode(): Int {
        var result = productParcel?.hashCode() ?: 0
        result = 31 * result + (entryGroupParcel?.hashCode() ?: 0)
        result = 31 * result + (rootPage?.hashCode() ?: 0)
        result = 31 * result + (cartEntryParcel?.hashCode() ?: 0)
        return result
    }
}
