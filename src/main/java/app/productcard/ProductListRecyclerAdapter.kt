package app.productcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productlist.ProductListItemUiModel
import app.productlist.PromotionPlpBannerUiModel
import app.promotion.ui.PromotionBannerViewHolderFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.domain.models.PaginationUiModel

/**
 * Product list of the PLP: the promotion banner (when shown), the item count and page header, the
 * product rows and, with more than one page, the page row again below them. The rows come from
 * ProductListAdapter, PaginationAdapter and PromotionBannerViewHolderFactory; the product list
 * observer sets items, pagination and promotion, then notifies.
 */
class ProductListRecyclerAdapter(
    productListener: ProductListAdapter.ProductListListener,
    paginationListener: PaginationAdapter.PaginationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val productRows = ProductListAdapter(productListener)
    private val paginationRows = PaginationAdapter(paginationListener)
    private val promotionRows = PromotionBannerViewHolderFactory()

    // Fields, as the Java list observer (app.productlist.ViewStateObserver) assigns them directly.
    @JvmField
    var items: ArrayList<ProductListItemUiModel> = ArrayList()
    @JvmField
    var pagination: PaginationUiModel? = null
    @JvmField
    var promotion: PromotionPlpBannerUiModel? = null

    private val hasPromotion get() = promotion?.bannerVisible == true
    private val headerCount get() = (if (hasPromotion) 1 else 0) + (if (pagination != null) 1 else 0)
    private val hasFooter get() = pagination?.isPaginationEnabled == true && items.isNotEmpty()

    /** Adapter position of the product at index in items. */
    fun positionOf(index: Int) = headerCount + index

    override fun getItemCount() = headerCount + items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        hasPromotion && position == 0 -> TYPE_PROMOTION
        position < headerCount -> TYPE_PAGINATION
        position >= headerCount + items.size -> TYPE_PAGINATION
        else -> TYPE_PRODUCT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_PROMOTION -> promotionRows.createViewHolder(parent, viewType)
        TYPE_PAGINATION -> paginationRows.createViewHolder(parent, viewType)
        else -> productRows.createViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PROMOTION -> (holder as ItemViewHolder<PromotionPlpBannerUiModel>).bind(promotion!!)
            TYPE_PAGINATION -> (holder as ItemViewHolder<PaginationUiModel>).bind(pagination!!)
            else -> (holder as ItemViewHolder<ProductListItemUiModel>).bind(items[position - headerCount])
        }
    }

    private companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_PAGINATION = 1
        const val TYPE_PROMOTION = 2
    }
}
