/*
 * Builds the view holders for a wishlist list that mixes entry rows and group header rows. The
 * adapter reads each item's itemViewType and inflates the matching layout. For entries, it checks
 * every required child view and binds only the progress bar, amount spinner and add-to-cart
 * button, then hands the row to WishlistItemHolder along with the listener. Every user action on
 * an entry row is reported back through WishlistItemListener.
 */
package app.wiring

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding2.ProgressSpinnerBinding
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import app.wishlist.WishlistGroupUiModel
import app.wishlist.WishlistItemUiModel
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.WishListItemUI
import de.quatadex.app.presentation.ui.custom.ProductInfoCard
import de.quatadex.app.presentation.ui.custom.TrashMaterialButton

/**
 * The listener is shared by every entry holder this adapter creates, while group headers receive
 * no listener.
 */
class WishlistAdapter(private val listener: WishlistItemListener) : ItemViewFactory<WishListItemUI>() {

    /**
     * Every item must be a WishListItemUI, since any other type fails the cast with a
     * ClassCastException. The returned value must be one of the two view types handled below.
     */
    override fun getItemViewType2(item: Any): Int {
       return (item as WishListItemUI).itemViewType
    }

    /**
     * Dispatches on the view type from getItemViewType2. A value other than the entry or group
     * view type ends in an IllegalStateException rather than a fallback holder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            WishlistItemUiModel.viewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_wishlist_entry, parent, false)

                // Every child view of the entry layout is required; the first one missing is reported by name
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Views whose result is discarded are looked up only to enforce the layout's
                // contents, so a layout change that drops any of them fails here at creation time
                // instead of later during binding.
                ViewBindings.findChildViewById<TextView>(view, R.id.tvBundledProducts)
                    ?: missingView(R.id.tvBundledProducts)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_delivery_time_update)
                    ?: missingView(R.id.wishlist_delivery_time_update)
                // Only this progress bar, the amount spinner and the add-to-cart button are kept.
                // They are the pieces that ProgressSpinnerBinding holds.
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.wishlist_item_add_to_cart_progressbar)
                    ?: missingView(R.id.wishlist_item_add_to_cart_progressbar)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_added_date)
                    ?: missingView(R.id.wishlist_item_added_date)
                val spinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.wishlist_item_amount_spinner)
                    ?: missingView(R.id.wishlist_item_amount_spinner)
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.wishlist_item_availabilty_actions_layout)
                    ?: missingView(R.id.wishlist_item_availabilty_actions_layout)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_brand_name)
                    ?: missingView(R.id.wishlist_item_brand_name)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_brand_name_prefix)
                    ?: missingView(R.id.wishlist_item_brand_name_prefix)
                ViewBindings.findChildViewById<ProductInfoCard>(view, R.id.wishlist_item_bulky_goods_label)
                    ?: missingView(R.id.wishlist_item_bulky_goods_label)
                ViewBindings.findChildViewById<ProductInfoCard>(view, R.id.wishlist_item_dangerous_goods_info)
                    ?: missingView(R.id.wishlist_item_dangerous_goods_info)
                ViewBindings.findChildViewById<ProductInfoCard>(view, R.id.wishlist_item_dangerous_goods_label)
                    ?: missingView(R.id.wishlist_item_dangerous_goods_label)
                ViewBindings.findChildViewById<TrashMaterialButton>(view, R.id.wishlist_item_delete_entry_button)
                    ?: missingView(R.id.wishlist_item_delete_entry_button)
                ViewBindings.findChildViewById<ProductInfoCard>(view, R.id.wishlist_item_deposit_label)
                    ?: missingView(R.id.wishlist_item_deposit_label)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_discount_label)
                    ?: missingView(R.id.wishlist_item_discount_label)
                ViewBindings.findChildViewById<ProductInfoCard>(view, R.id.wishlist_item_exchange_goods_label)
                    ?: missingView(R.id.wishlist_item_exchange_goods_label)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_price)
                    ?: missingView(R.id.wishlist_item_price)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_price_gross)
                    ?: missingView(R.id.wishlist_item_price_gross)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_price_net_label)
                    ?: missingView(R.id.wishlist_item_price_net_label)
                val addToCartButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.wishlist_item_product_add_to_cart_button)
                    ?: missingView(R.id.wishlist_item_product_add_to_cart_button)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.wishlist_item_product_add_to_cart_layout)
                    ?: missingView(R.id.wishlist_item_product_add_to_cart_layout)
                ViewBindings.findChildViewById<MaterialButton>(view, R.id.wishlist_item_product_enquire_button)
                    ?: missingView(R.id.wishlist_item_product_enquire_button)
                ViewBindings.findChildViewById<ImageView>(view, R.id.wishlist_item_product_image)
                    ?: missingView(R.id.wishlist_item_product_image)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_rrp_label)
                    ?: missingView(R.id.wishlist_item_rrp_label)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_rrp_value_label)
                    ?: missingView(R.id.wishlist_item_rrp_value_label)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_stock_state_label)
                    ?: missingView(R.id.wishlist_item_stock_state_label)
                ViewBindings.findChildViewById<TextView>(view, R.id.wishlist_item_title)
                    ?: missingView(R.id.wishlist_item_title)
                ViewBindings.findChildViewById<Guideline>(view, R.id.wishlist_item_vertical_guideline)
                    ?: missingView(R.id.wishlist_item_vertical_guideline)

                // The inflated root must be a ConstraintLayout, otherwise this cast throws a
                // ClassCastException. The binding takes the root plus the three kept views, in
                // this exact order.
                val binding = ProgressSpinnerBinding(view as ConstraintLayout, progressBar, spinner, addToCartButton)
                WishlistItemHolder(binding, listener)
            }
            // Group headers are inflated without any child-view checks and get only the raw view,
            // with no listener.
            WishlistGroupUiModel.viewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_wishlist_group, parent, false)
                WishlistGroupHeaderHolder(view)
            }
            else -> throw IllegalStateException("Illegal WishList Item View Type: $viewType")
        }

    }

    /**
     * Callbacks from entry rows to the screen's owner. The item-level methods receive the row's
     * WishlistItemUiModel, while onDocumentClick receives only a product document and onRefresh
     * receives nothing.
     */
    interface WishlistItemListener {

        fun onItemClick(item: WishlistItemUiModel)

      fun onDeleteItem(item: WishlistItemUiModel)
       /**
        * Both methods here carry an amount, which is the quantity chosen for the entry.
        */
       fun onAddToCart(item: WishlistItemUiModel, amount: Int)
        fun onAmountChanged(item: WishlistItemUiModel, amount: Int)
       fun onDocumentClick(document: Product.Document)
       fun onRefresh()

    }
}
