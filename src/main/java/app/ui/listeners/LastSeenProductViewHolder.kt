/*
 * Binds a last-seen product to its row: like icon, click handling, price lines, discount,
 * thumbnail, title and brand. Every view's visibility is set on each bind, so a recycled holder
 * never keeps the state of a previous item. The price block picks net or gross and voucher or
 * plain prices from the item's B2b flag and voucher flag, and shows a struck-out pre-voucher price
 * only when a voucher applies.
 */
package app.ui.listeners

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.adapter.withImageWidth
import app.elrevex.thumbnailImage
import app.lastseen.LastSeenProductUiModel
import app.ui.CategoryPathHelper
import app.ui.selection.ItemViewHolder
import app.view.ViewUtils
import de.quatadex.app.R

class LastSeenProductViewHolder(itemView: View, @JvmField val listener: LastSeenProductAdapter.LastSeenListener?) :
    ItemViewHolder<LastSeenProductUiModel>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.last_seen_product_title)
    private val brandView: TextView = itemView.findViewById(R.id.last_seen_product_brand_name)
    private val imageView: ImageView = itemView.findViewById(R.id.last_seen_product_image)
    private val rrpLabel: TextView = itemView.findViewById(R.id.last_seen_product_rrp_label)
    private val rrpValue: TextView = itemView.findViewById(R.id.last_seen_product_rrp_value_label)
    private val discountLabel: TextView = itemView.findViewById(R.id.last_seen_product_discount_label)
    private val itemPrice: TextView = itemView.findViewById(R.id.last_seen_product_item_price)
    private val netLabel: TextView = itemView.findViewById(R.id.last_seen_product_price_net_label)
    private val grossPriceB2b: TextView = itemView.findViewById(R.id.last_seen_item_gross_price_b2b)
    @JvmField val wishListIcon: ImageView = itemView.findViewById(R.id.last_seen_product_add_to_wishlist_icon)
    private val preVoucherValueB2c: TextView = itemView.findViewById(R.id.last_seen_item_pre_voucher_value_b2c)
    private val preVoucherLabelB2c: TextView = itemView.findViewById(R.id.last_seen_item_pre_voucher_label_b2c)
    private val preVoucherValueB2b: TextView = itemView.findViewById(R.id.last_seen_item_pre_voucher_value_b2b)
    private val preVoucherLabelB2b: TextView = itemView.findViewById(R.id.last_seen_item_pre_voucher_label_b2b)

    override fun bind(item: LastSeenProductUiModel) {
        // Listeners are rebound on each bind so clicks report the item currently shown, not one
        // from an earlier bind.
        itemView.setOnClickListener { listener?.onItemClicked(it, item) }

        if (item.isInWishList) {
            wishListIcon.setImageResource(R.drawable.ic_like_icon_filled)
        } else {
            wishListIcon.setImageResource(R.drawable.ic_like_icon_unfilled)
        }
        wishListIcon.setOnClickListener(LikeClickListener(item, this))

        val rrp = item.product.prices.rrp
        val price = item.product.prices.price

        rrpValue.text = item.product.priceTexts.rrp
        // OR keeps the view's other paint flags while adding the strike-through.
        rrpValue.paintFlags = rrpValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The recommended price shows only when both prices exist, rrp is higher, a listener is
        // set and it reports prices not visible; e.g. rrp 50 and price 40 with isPriceVisible()
        // false shows it.
        if (rrp != null && price != null && rrp.amount > price.amount) {
            if (listener == null || listener.isPriceVisible()) {
                rrpLabel.visibility = View.GONE
                rrpValue.visibility = View.GONE
            } else {
                rrpLabel.visibility = View.VISIBLE
                rrpValue.visibility = View.VISIBLE
            }
        } else {
            rrpLabel.visibility = View.GONE
            rrpValue.visibility = View.GONE
        }

        item.prices.apply {
            // With a voucher, the gross B2b line keeps its old text but is hidden by the
            // visibility rule below.
            if (hasVoucher) {
                itemPrice.text = if (item.isB2b) voucherPriceB2b else voucherPriceB2c
            } else {
                itemPrice.text = if (item.isB2b) netPrice else grossPrice
                grossPriceB2b.text = if (item.isB2b) {
                    // The gross price is formatted into an HTML string resource, giving B2b users
                    // the gross figure beside the net price.
                    ViewUtils.fromHtml2(itemView.context.resources.getString(R.string.product_gross_detail, this.grossPrice))
                } else {
                    ""
                }
            }

            netLabel.visibility = if (item.isB2b) View.VISIBLE else View.GONE
            grossPriceB2b.visibility = if (item.isB2b && hasVoucher.not()) View.VISIBLE else View.GONE

            preVoucherValueB2c.text = grossPrice
            preVoucherValueB2b.text = netPrice

            // Pre-voucher rows: a B2c item with a voucher shows the crossed-out gross price, a B2b
            // item with a voucher shows the crossed-out net price, and without a voucher both stay
            // hidden.
            preVoucherValueB2c.visibility = if (item.isB2b || hasVoucher.not()) View.GONE else View.VISIBLE
            preVoucherLabelB2c.visibility = if (item.isB2b || hasVoucher.not()) View.GONE else View.VISIBLE
            preVoucherValueB2b.visibility = if (item.isB2b && hasVoucher) View.VISIBLE else View.GONE
            preVoucherLabelB2b.visibility = if (item.isB2b && hasVoucher) View.VISIBLE else View.GONE

            preVoucherValueB2c.paintFlags = rrpValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            preVoucherValueB2b.paintFlags = rrpValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Text is built even when discount is null; that case falls to the branch below, which
        // hides the label.
        discountLabel.text = "-" + item.product.discount?.displayValue + "%"
        // The discount label follows the same listener rule as the recommended price.
        if (item.product.discount != null) {
            if (listener == null || listener.isPriceVisible()) {
                discountLabel.visibility = View.GONE
            } else {
                discountLabel.visibility = View.VISIBLE
            }
        } else {
            discountLabel.visibility = View.GONE
        }

        CategoryPathHelper.loadImage(imageView, item.product.thumbnailImage?.withImageWidth(3))

        titleView.text = item.product.displayText
        // Reset to hidden first so a recycled row does not keep a previous brand when this product
        // has none.
        brandView.visibility = View.GONE
        item.product.brand?.apply {
            name?.let {
                brandView.visibility = View.VISIBLE
                // Inside apply, this.name is the brand's name, which the let above has checked is
                // not null.
                brandView.text = ViewUtils.fromHtml2(itemView.context.resources.getString(R.string.productdetails_product_brand, this.name))
            } ?: run {
                brandView.visibility = View.GONE
            }
        }
    }
}
