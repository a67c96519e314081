/*
 * Describes the navigation from the cart to the product details holder as a NavDirections value
 * carrying three optional parcels, a tax rate and a root page string. The navigation component
 * reads actionId for the destination and arguments for the Bundle. Each Bundle key is the same
 * string as the property name.
 */
package app.cart.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import de.quatadex.app.R
import java.io.Serializable

/**
 * The private primary constructor keeps rootPage out of the public constructor's parameters.
 */
data class CartToProductDetailsDirections private constructor(
    val productParcel: ProductParcel?,
    val entryGroupParcel: EntryGroupParcel?,
    val rootPage: String?,
    val taxRate: Float,
    val cartEntryParcel: CartEntryParcel?
) : NavDirections {

    // The root page of this action is always the cart
    constructor(
        productParcel: ProductParcel?,
        entryGroupParcel: EntryGroupParcel?,
        taxRate: Float,
        cartEntryParcel: CartEntryParcel?
    ) : this(productParcel, entryGroupParcel, "CART", taxRate, cartEntryParcel)

    override val actionId: Int
        get() = R.id.action_fragment_cart_to_cartProdutDetailsHolderFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Each parcel type is checked against Parcelable first and Serializable second. A type
            // that is neither is left out of the Bundle, and a null value is stored under its key
            // as null.
            if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                putParcelable("productParcel", productParcel)
            } else if (Serializable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                putSerializable("productParcel", productParcel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(EntryGroupParcel::class.java)) {
                putParcelable("entryGroupParcel", entryGroupParcel)
            } else if (Serializable::class.java.isAssignableFrom(EntryGroupParcel::class.java)) {
                putSerializable("entryGroupParcel", entryGroupParcel as Serializable?)
            }
            // rootPage and taxRate are written unconditionally, with taxRate as a primitive float.
            putString("rootPage", rootPage)
            putFloat("taxRate", taxRate)
            if (Parcelable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
                putParcelable("cartEntryParcel", cartEntryParcel)
            } else if (Serializable::class.java.isAssignableFrom(CartEntryParcel::class.java)) {
                putSerializable("cartEntryParcel", cartEntryParcel as Serializable?)
            }
        }

    /**
     * The label uses the action name rather than the class name that a default data class toString
     * would show.
     */
    override fun toString(): String =
        "ActionFragmentCartToCartProdutDetailsHolderFragment(productParcel=$productParcel, " +
            "entryGroupParcel=$entryGroupParcel, rootPage=$rootPage, taxRate=$taxRate, " +
            "cartEntryParcel=$cartEntryParcel)"
}
