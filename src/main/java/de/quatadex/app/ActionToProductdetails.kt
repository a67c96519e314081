package de.quatadex.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation action from the wishlist to its product details screen; the arguments are the same
 * as those of ActionDashboardToProductdetails. Every argument is optional.
 */
data class ActionToProductdetails(
    val productParcel: ProductParcel? = null,
    val entryGroupParcel: EntryGroupParcel? = null,
    val cartEntryParcel: CartEntryParcel? = null,
    val rootPage: String? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_wishlistFragment_to_produtDetailsHolderFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("productParcel", productParcel)
            putParcelable("entryGroupParcel", entryGroupParcel)
            putParcelable("cartEntryParcel", cartEntryParcel)
            putString("rootPage", rootPage)
        }
}
