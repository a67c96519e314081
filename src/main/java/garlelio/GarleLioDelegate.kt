/*
 * Creates the holders for product rows. It inflates the item layout against the parent without
 * attaching it, then passes the four click and selection callbacks to a new GarleLioViewHolder.
 * That holder connects the callbacks to each item when it is bound.
 */
package garlelio

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.ItemViewType
import app.databinding4.ItemviewGarleLioBinding

class GarleLioDelegate(
    private val onProductClicked: (GarleLioUiModel) -> Unit,
    private val onQuantitySelected: (GarleLioUiModel, String) -> Unit,
    private val onWishlistIconClicked: (GarleLioUiModel) -> Unit,
    private val onAddToCartClicked: (GarleLioUiModel) -> Unit
) : AdapterDelegate2<GarleLioUiModel, ItemviewGarleLioBinding> {

    /**
     * Only COMPLEMENTARY_PRODUCT_ITEM is reported. Because this is a getter, a new list is built
     * on every read.
     */
    override val viewTypes: List<ItemViewType> get() =
        listOf(GarleLioViewType.COMPLEMENTARY_PRODUCT_ITEM)

    /**
     * viewType is not checked. Every call builds a GarleLioViewHolder.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDelegate<GarleLioUiModel, ItemviewGarleLioBinding> =
        GarleLioViewHolder(
            binding = ItemviewGarleLioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onProductClicked,
            onQuantitySelected,
            onWishlistIconClicked,
            onAddToCartClicked
        )
}
