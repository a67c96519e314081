package app.wishlist

import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.WishListItemUI

data class WishlistGroupUIModel(
    val name: String,
    val carId: String,
    val groupType: GroupType
) : WishListItemUI {
    override fun getDisplayText(): String {
        return this.name
    }

    override fun getItemId(): Long {
        // The data-class hash covers name, carId and groupType, so equal groups share an id.
        return this.hashCode().toLong()
    }

    override fun getItemViewType(): Int {
        return viewType
    }

    companion object {
        // The companion's identity hash serves as a view type unique to this model.
        val viewType = hashCode()
    }
}
