/*
 * Binds one wishlist product row. Every call to bind wires the click handlers to the current item,
 * fills texts and prices, and shows or hides each optional part from fields of
 * WishlistItemUiModel. Clicks, deletes, add-to-cart and the enquire button report to the
 * WishlistAdapter.WishlistItemListener passed in. Five expandable ProductInfoCard views show
 * surcharges and hazard data, and each is reset to collapsed and hidden when it has nothing to
 * show, because the holder is reused for other items. The amount spinner gets a fresh adapter
 * built from the item's quantity list, and its stored selection is then restored.
 */
package app.wiring

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.ui.UserSelectionListener
import app.databinding2.ProgressSpinnerBinding
import app.imageloading.loadImage
import app.api.adapter.withImageWidth
import app.ui.selection.ItemViewHolder
import app.view.fromHtml2
import app.wishlist.WishlistItemUiModel
import de.quatadex.app.R
import de.quatadex.app.domain.models.Availability
import de.quatadex.app.presentation.ui.custom.ProductInfoCard
import wishlist.ui.buttons.WishlistItemButtonBinder

class WishlistItemHolder(
    binding: ProgressSpinnerBinding,
    val listener: WishlistAdapter.WishlistItemListener
) : ItemViewHolder<WishlistItemUiModel>(binding.rootView) {

    val rootView = binding.rootView
    val itemRoot = rootView
    /**
     * Views are looked up once when the holder is built and are reused across every bind, so bind
     * must set or reset each one to match the new item.
     */
    val deleteButton: Button = itemRoot.findViewById(R.id.wishlist_item_delete_entry_button)
    val addToCartButton: AppCompatImageButton = itemRoot.findViewById(R.id.wishlist_item_product_add_to_cart_button)
    val enquireButton: View = itemRoot.findViewById(R.id.wishlist_item_product_enquire_button)
    val amountSpinner: AppCompatSpinner = itemRoot.findViewById(R.id.wishlist_item_amount_spinner)

    val bundleBinder = WishlistItemButtonBinder(binding) { /* errors are ignored */ }

    val titleView: TextView = itemRoot.findViewById(R.id.wishlist_item_title)
    val productImage: ImageView = itemRoot.findViewById(R.id.wishlist_item_product_image)
    val priceView: TextView = itemRoot.findViewById(R.id.wishlist_item_price)
    val addedDateView: TextView = itemRoot.findViewById(R.id.wishlist_item_added_date)
    val discountLabel: TextView = itemRoot.findViewById(R.id.wishlist_item_discount_label)
    val bundledProductsView: TextView = itemRoot.findViewById(R.id.tvBundledProducts)
    val priceNetLabel: TextView = itemRoot.findViewById(R.id.wishlist_item_price_net_label)
    val priceGrossView: TextView = itemRoot.findViewById(R.id.wishlist_item_price_gross)
    val rrpLabel: TextView = itemRoot.findViewById(R.id.wishlist_item_rrp_label)
    val rrpValueView: TextView = itemRoot.findViewById(R.id.wishlist_item_rrp_value_label)
    val dangerousGoodsLabel: ProductInfoCard = itemRoot.findViewById(R.id.wishlist_item_dangerous_goods_label)
    val dangerousGoodsInfo: ProductInfoCard = itemRoot.findViewById(R.id.wishlist_item_dangerous_goods_info)
    val bulkyGoodsLabel: ProductInfoCard = itemRoot.findViewById(R.id.wishlist_item_bulky_goods_label)
    val exchangeGoodsLabel: ProductInfoCard = itemRoot.findViewById(R.id.wishlist_item_exchange_goods_label)
    val depositLabel: ProductInfoCard = itemRoot.findViewById(R.id.wishlist_item_deposit_label)
    val brandNameView: TextView = itemRoot.findViewById(R.id.wishlist_item_brand_name)
    val brandPrefixView: TextView = itemRoot.findViewById(R.id.wishlist_item_brand_name_prefix)
    val stockStateLabel: TextView = itemRoot.findViewById(R.id.wishlist_item_stock_state_label)
    val deliveryTimeView: TextView = itemRoot.findViewById(R.id.wishlist_delivery_time_update)

    override fun bind(item: WishlistItemUiModel) {
        // The listeners are replaced on each bind so that their lambdas capture the current item
        // and not one from an earlier bind of this recycled holder.
        itemRoot.setOnClickListener { listener.onItemClick(item) }
        deleteButton.setOnClickListener { listener.onDeleteItem(item) }
        // The spinner position is read when the button is clicked, not when the row is bound, and
        // it is passed as an index into the quantity list rather than as an amount.
        addToCartButton.setOnClickListener { listener.onAddToCart(item, amountSpinner.selectedItemPosition) }
        enquireButton.setOnClickListener { listener.onRefresh() }
        // Availability switches between the add-to-cart button with its amount spinner and the
        // enquire button; exactly one of the two is visible.
        addToCartButton.isVisible = item.isProductAvailable
        enquireButton.isVisible = !item.isProductAvailable
        amountSpinner.isVisible = item.isProductAvailable

        titleView.text = item.productName
        // A null image URL passes null to loadImage.
        productImage.loadImage(item.productImageUrl?.withImageWidth(3))
        brandNameView.text = item.brandName
        // The trailing space separates the prefix from the brand name in the neighbouring view.
        brandPrefixView.text = "${rootView.context.resources.getString(R.string.from)} "

        // Set items come first, then parts-list items. For example, amounts 2 and 1 with names A
        // and B give "2x A; 1x B". Two empty lists give an empty string, and the view is then
        // hidden even though its text is still set.
        val bundledProducts = item.setProductsItems + item.partsListItems
        val elreVexText = bundledProducts.joinToString("; ") { product ->
            "${product.amount}x ${product.genartName}"
        }

        bundledProductsView.text = itemView.context.getString(
            R.string.product_bundled_products_list,
            elreVexText
        ).fromHtml2
        bundledProductsView.isVisible = elreVexText.isNotEmpty()

        priceView.text = item.productPrice
        priceNetLabel.isVisible = item.showNetPriceLabel
        priceGrossView.text =
            rootView.context.resources.getString(R.string.product_gross_detail, item.productPriceGross).fromHtml2
        priceGrossView.isVisible = item.showGrossPrice


        // This card and the next three follow the same pattern. A non-empty price string attaches
        // a listener for the item, restores the item's stored expand state, and shows a formatted
        // title. An empty price clears the listener and collapses the card before hiding it, so a
        // recycled holder keeps no state or callback from a previous item.
        bulkyGoodsLabel.apply {
            if (item.bulkyGoodsPrice.isNotEmpty()) {
                setExpandStateListener(FirstCardListener(item))
                setState(item.bulkyGoodsState)
                val title = context.getString(R.string.wishlist_bulky_goods_costs_title, item.bulkyGoodsPrice)
                val content = context.getString(R.string.wishlist_bulky_goods_costs_details)
                setHeaderAndContent(title, content, null)
                visibility = View.VISIBLE
            } else {
                setExpandStateListener(null)
                setState(ProductInfoCard.ExpandState.COLLAPSED)
                visibility = View.GONE
            }
        }

        // Deposit card, shown only when depositPrice is non-empty.
        depositLabel.apply {
            if (item.depositPrice.isNotEmpty()) {
                setExpandStateListener(SecondCardListener(item))
                setState(item.depositState)
                val title = context.getString(R.string.wishlist_deposit_title, item.depositPrice)
                val content = context.getString(R.string.wishlist_deposit_detail)
                setHeaderAndContent(title, content, null)
                visibility = View.VISIBLE
            } else {
                setExpandStateListener(null)
                setState(ProductInfoCard.ExpandState.COLLAPSED)
                visibility = View.GONE
            }
        }

        // Exchange-goods card, shown only when exchangePrice is non-empty.
        exchangeGoodsLabel.apply {
            if (item.exchangePrice.isNotEmpty()) {
                setExpandStateListener(ThirdCardListener(item))
                setState(item.exchangeGoodsState)
                val title = context.getString(R.string.wishlist_exhchangable_goods_costs_title, item.exchangePrice)
                val content = context.getString(R.string.wishlist_exhchangable_goods_costs_detail)
                setHeaderAndContent(title, content, null)
                visibility = View.VISIBLE
            } else {
                setExpandStateListener(null)
                setState(ProductInfoCard.ExpandState.COLLAPSED)
                visibility = View.GONE
            }
        }

        // Surcharge card, driven by riskyGoodsPrice and dangerousGoodsSurchargeState.
        dangerousGoodsLabel.apply {
            if (item.riskyGoodsPrice.isNotEmpty()) {
                setExpandStateListener(FourthCardListener(item))
                setState(item.dangerousGoodsSurchargeState)
                val title = context.getString(R.string.wishlist_dangerous_goods_surcharge_title, item.riskyGoodsPrice)
                val content = context.getString(R.string.wishlist_dangerous_goods_surcharge_details)
                setHeaderAndContent(title, content, null)
                visibility = View.VISIBLE
            } else {
                setExpandStateListener(null)
                setState(ProductInfoCard.ExpandState.COLLAPSED)
                visibility = View.GONE
            }
        }

        // This card needs both the hazardous flag and a non-empty icon value. A null hazard object
        // or an empty icon hides the card.
        dangerousGoodsInfo.apply {
            val hazard = item.productHazardousGoodInformation
            if (item.productIsHazardousGood && hazard?.icon?.isNotEmpty() == true) {
                setExpandStateListener(FifthCardListener(item))
                setState(item.dangerousGoodsRegulationState)
                setIcons(hazard?.map())
                // When signalWord is null, the localized danger string is used as the title, and
                // missing description text becomes an empty body.
                val title = hazard?.signalWord ?: context.getString(R.string.danger)
                val content = hazard?.fullDangerousDescriptionText() ?: ""
                val footer = context.getString(R.string.dangerous_goods_regulation_label)

                setHeaderAndContent(title, content, footer)
                // The document handler is given this holder, so document actions can reach the
                // holder's listener.
                showDocuments(
                    item.productSafetyDataDocuments,
                    ProductDocumentHandler(this@WishlistItemHolder)
                )
                visibility = View.VISIBLE
            } else {
                setExpandStateListener(null)
                setState(ProductInfoCard.ExpandState.COLLAPSED)
                visibility = View.GONE
            }
        }

        rrpValueView.text = item.rrpPrice
        // The strike-through flag is OR-ed in and never cleared, so it stays on for every item
        // bound to this view.
        rrpValueView.paintFlags = rrpValueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        rrpLabel.isVisible = item.showRrpPrice
        rrpValueView.isVisible = item.showRrpPrice
        // For a discount of 15 this shows "-15%". The text is set even when the label is hidden.
        discountLabel.text = "-${item.discount}%"
        discountLabel.isVisible = item.showDiscount
        // Availability supplies both the text and the colour. The same colour tints the left
        // compound drawable with SRC_IN, and nothing is tinted when that drawable is absent.
        stockStateLabel.text = rootView.context.getText(item.productAvailability.fallbackTextResId)
        stockStateLabel.setTextColor(ContextCompat.getColor(rootView.context, item.productAvailability.labelColorResId))
        stockStateLabel.compoundDrawables[0]?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(rootView.context, item.productAvailability.labelColorResId),
            PorterDuff.Mode.SRC_IN
        )
        // The added date is formatted into the string resource as given by the model.
        addedDateView.text = rootView.context.getString(R.string.wishlist_added_date, item.dateAdded)
        addedDateView.isVisible = item.showAddedDate

        deliveryTimeView.text = rootView.context.getString(item.availabilityChangeStatus.textResId)
        deliveryTimeView.isVisible = item.showAvailabilityChangeStatus

        // The add-to-cart state is passed to the button binder on each bind, so its display
        // follows the item's current state.
        bundleBinder.bind(item.addCartState)

        // For limited stock, offer one more than the largest listed amount as an open-ended option
        if (item.productAvailability in listOf(
                Availability.Available2to4WeeksLimitedStock,
                Availability.NotAvailableLimitedStock,
                Availability.InstantLimitedStock
            )
        ) item.quantitySpinner.lastOrNull()?.toIntOrNull()?.let { lastAmount -> item.quantitySpinner.add("${lastAmount + 1}+") }
        // The adapter reads the list after the possible append. For limited stock, entries "1",
        // "2", "3" become four entries ending in "4+". A last entry that does not parse as an int,
        // such as "4+", adds nothing.
        amountSpinner.adapter = ArrayAdapter(rootView.context, R.layout.spinner_item, item.quantitySpinner)
        // One listener object serves as both the touch listener and the item-selected listener,
        // and it wraps a handler built for this holder and the current item.
        val selectionListener = UserSelectionListener(ItemSelectedHandler(this, item))
        amountSpinner.setOnTouchListener(selectionListener)
        amountSpinner.onItemSelectedListener = selectionListener
        // The listener is attached before the stored position is restored, and passing false turns
        // off the selection animation.
        amountSpinner.setSelection(item.selectedQuantitySpinnerPosition, false)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
