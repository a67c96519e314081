/*
 * Orders wishlist products ascending by their item's belongingGroup; compareValues sorts a null
 * group before any other.
 */
package wishlist

import wishlist.model.ProductWishlist

class PriceComparator<T> : Comparator<ProductWishlist> {
    override fun compare(o1: ProductWishlist, o2: ProductWishlist): Int {
        return compareValues(
            o1.wishlistItem.belongingGroup,
            o2.wishlistItem.belongingGroup
        )
    }
}
