/*
 * Binds one product list row: image, texts, prices with an optional discount, the wishlist heart,
 * the stock state and the cart controls, and connects each control to the ProductListListener.
 * bind is the entry point for each reused row and calls updateWishlistIcon and updateStockState;
 * both are public and refresh only their own part. Label views are looked up once per holder, and
 * the other views are found again on every call. Because a holder is reused for other items, every
 * visibility here is set in both branches.
 */
package app.productcard

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.imageloading.loadImage
import app.productlist.ProductListItemUiModel
import app.stores.ProductListItemCartViewState
import app.ui.selection.ItemViewHolder
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R
import de.quatadex.app.domain.models.AvailabilityChangesStatus

class ProductViewHolder(
    val rootView: View,
    callback: ProductListAdapter.ProductListListener
) : ItemViewHolder<ProductListItemUiModel>(rootView) {

    /**
     * Public so that the click handlers in this package, which are given only the holder, can
     * reach the listener.
     */
    val callback =
        callback

    /**
     * Created once per holder, so it belongs to the recycled view rather than to any one item.
     * Cart errors go to the listener's onError.
     */
    val cartController: ProductListItemCartViewState =
        ProductListItemCartViewState(itemView, callback::onError)
    /**
     * Each field is looked up once. Every id must exist in the inflated row layout, because a null
     * result fails the non-null TextView type when the holder is constructed.
     */
    val rrpLabel: TextView = rootView.findViewById(R.id.productlist_item_rrp_label)
    val rrpValueLabel: TextView = rootView.findViewById(R.id.productlist_item_rrp_value_label)
    val discountLabel: TextView = rootView.findViewById(R.id.productlist_item_discount_label)
    val priceLabel: TextView = rootView.findViewById(R.id.productlist_item_price)
    val prePurchaseVoucherValue: TextView =
        rootView.findViewById(R.id.productdetails_item_pre_voucher_value)
    val prePurchaseVoucherLabel: TextView =
        rootView.findViewById(R.id.productdetails_item_pre_voucher_label)
    val priceNetLabel: TextView = rootView.findViewById(R.id.productlist_item_price_net_label)
    val priceGrossLabel: TextView = rootView.findViewById(R.id.productlist_item_price_gross)
    val discountBanner: TextView = rootView.findViewById(R.id.productlist_discount_banner)

    /**
     * Shows the filled heart when the item is in the wishlist and the outline otherwise. The click
     * listener set in bind shows the opposite icon before the update arrives.
     */
    fun updateWishlistIcon(item: ProductListItemUiModel){
        if (item.isInWishList) {
            itemView.findViewById<ImageView>(R.id.productlist_add_to_wishlist_icon).setImageResource(R.drawable.ic_like_icon_filled)
        } else {
            itemView.findViewById<ImageView>(R.id.productlist_add_to_wishlist_icon).setImageResource(R.drawable.ic_like_icon_unfilled)
        }
    }

    fun updateStockState(item: ProductListItemUiModel) {
        // The label is always shown. Its text is the availability's label text or, when that is
        // null, its fallback string resource.
        itemView.findViewById<TextView>(R.id.productlist_item_overview_stock_state_label).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.productlist_item_overview_stock_state_label).text =
            item.currentAvailability.labelText ?: itemView.context.getString(item.currentAvailability.fallbackTextResId)
        itemView.findViewById<TextView>(R.id.productlist_item_overview_stock_state_label).setTextColor(
            ContextCompat.getColor(itemView.context, item.currentAvailability.labelColorResId)
        )
        // Tints the leading icon of the stock label in the label colour
        itemView.findViewById<TextView>(R.id.productlist_item_overview_stock_state_label)?.compoundDrawables?.get(0)?.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(itemView.context, item.currentAvailability.labelColorResId),
                PorterDuff.Mode.SRC_IN
            )

        // Items that cannot be ordered show the enquire button instead of the quantity spinner and
        // the add-to-cart layout.
        if (item.isNotAvailable) {
            itemView.findViewById<MaterialButton>(R.id.productlist_item_product_enquire_button).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.productlist_item_product_add_to_cart_layout).visibility = View.GONE
            itemView.findViewById<AppCompatSpinner>(R.id.productlist_item_product_order_count_spinner).visibility = View.GONE
        } else {
            itemView.findViewById<MaterialButton>(R.id.productlist_item_product_enquire_button).visibility = View.GONE
            itemView.findViewById<AppCompatSpinner>(R.id.productlist_item_product_order_count_spinner).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.productlist_item_product_add_to_cart_layout).visibility = View.VISIBLE
        }

        // The delivery time notice is hidden when availability did not change or went back to
        // default; any other status shows its own text.
        if (item.availabilityChangesStatus == AvailabilityChangesStatus.NothingChanged ||
            item.availabilityChangesStatus == AvailabilityChangesStatus.BackToDefault) {
            itemView.findViewById<TextView>(R.id.productlist_item_delivery_time_update).visibility = View.GONE
        } else  {
            itemView.findViewById<TextView>(R.id.productlist_item_delivery_time_update).setText(
                item.availabilityChangesStatus.textResId
            )
            itemView.findViewById<TextView>(R.id.productlist_item_delivery_time_update).visibility = View.VISIBLE
        }
    }

    override fun bind(item: ProductListItemUiModel) {
        val product = item.product
        itemView.findViewById<ImageView>(R.id.productlist_item_image).loadImage(product.getThumbnailImage())
        itemView.findViewById<TextView>(R.id.productlist_item_brand).text = product.brand?.name
        itemView.findViewById<TextView>(R.id.productlist_item_title).text = product.name
        itemView.findViewById<TextView>(R.id.productlist_item_sku).text = product.sku
        // B2B users see the net price text, and everyone else sees the regular price text.
        priceLabel.text = if (item.isB2BUser) product.priceTexts.priceNet else product.priceTexts.price
        // A discount shows the discounted price, as the product page does, after the regular one struck through.
        val hasDiscount = product.priceTexts.discountPercentage != null
        if (hasDiscount) {
            // This copies the net or gross text chosen above, so the struck-through value matches
            // the user's price type.
            prePurchaseVoucherValue.text = priceLabel.text
            prePurchaseVoucherValue.paintFlags = prePurchaseVoucherValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Example: a VAT value of 19 gives 1.19, and a missing VAT gives 1.0, which leaves the
            // value unchanged when divided.
            val vatFactor = 1.0 + (product.vat?.let { it.value / 100.0 } ?: 0.0)
            // For B2B users the gross discounted value is turned back into net and formatted here,
            // for example 119.00 / 1.19 = 100.00. Other users get the ready gross text. A null
            // result leaves the label empty.
            priceLabel.text = if (item.isB2BUser) product.prices.discountedSalesValueGross?.divideBy(vatFactor)?.formattedWithCurrency()
                else product.priceTexts.discountedSalesValueGross
            // toInt() drops the fraction, so a percentage of 12.5 is shown as 12.
            discountBanner.text = itemView.context.getString(R.string.product_label_discount, product.prices.discountPercentage?.toInt().toString())
        }
        // Setting visibility in both cases means a reused row that showed a discount loses it.
        prePurchaseVoucherValue.isVisible = hasDiscount
        prePurchaseVoucherLabel.isVisible = hasDiscount
        discountBanner.isVisible = hasDiscount
        rrpValueLabel.text = product.priceTexts.rrp
        // The RRP label and its value are shown only when an RRP text exists.
        rrpLabel.isVisible = product.priceTexts.rrp != null
        rrpValueLabel.isVisible = product.priceTexts.rrp != null
        updateWishlistIcon(item)
        updateStockState(item)
        // Quantities in steps of the product's default amount; the last entry ("n+") asks the service.
        val quantities = item.getInternallyAvailableQuantities()
        // The listener gets initialized as a lambda, so it reads the current value: false while
        // the adapter and selection are set here, and true afterwards.
        var initialized = false
        with(itemView.findViewById<AppCompatSpinner>(R.id.productlist_item_product_order_count_spinner)) {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, quantities)
            // A selected quantity that is not in the list gives an indexOf of -1, and
            // coerceAtLeast turns that into the first entry. For example, 7 with the entries "1",
            // "2" and "3" selects "1".
            setSelection(quantities.indexOf(item.selectedQuantity.toString()).coerceAtLeast(0), false)
            onItemSelectedListener = QuantitySpinnerListener(item, quantities, this@ProductViewHolder) { initialized }
        }
        initialized = true
        // A new handler on each bind ties the button to the current item and replaces the listener
        // left by the row's previous item.
        itemView.findViewById<View>(R.id.productlist_item_product_add_to_cart_button)
            .setOnClickListener(AddToCartHandler(item, this))
        itemView.setOnClickListener { callback.onProductClick(item) }
        // The heart shows the opposite of the current flag at once; the list's update event sets the outcome.
        itemView.findViewById<ImageView>(R.id.productlist_add_to_wishlist_icon).setOnClickListener { icon ->
            (icon as ImageView).setImageResource(if (item.isInWishList) R.drawable.ic_like_icon_unfilled else R.drawable.ic_like_icon_filled)
            callback.onWishlistClick(item)
        }
    }
}
