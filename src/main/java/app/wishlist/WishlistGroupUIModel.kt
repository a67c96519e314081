package app.wishlist

import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.WishListItemUI

data class WishlistGroupUIModel(
    val name: String,
    val carId: String,
    val groupType: GroupType
) : WishListItemUI {
    override val displayText: String get() {
        return this.name
    }

    override val itemId: Long get() {
        // The data-class hash covers name, carId and groupType, so equal groups share an id.
        return this.hashCode().toLong()
    }

    override val itemViewType: Int get() {
        return viewType
    }

    companion object {
        // The companion's identity hash serves as a view type unique to this model.
        val viewType = hashCode()
    }
}
