/*
 * Turns a Params bundle into the UI model for one complementary-product list item. It picks the
 * price strings to show from the B2B flag and whether the product has a discount. The other fields
 * are copied from the product and flags. The mapper keeps no state, and map reads only its
 * argument.
 */
package app.complementary

import garlelio.AddToCartState
import garlelio.GarleLioUiModel
import garlelio.GarleLioViewType
import de.quatadex.app.features.wishlist.framework.mappers.Mapper
import pricing.ui.Lowest30DayPriceUiModel

class GarleLioMapper : Mapper<Params, GarleLioUiModel> {

    override fun map(params: Params): GarleLioUiModel {

        // Gross multiplier from the VAT percentage, for example VAT 19 gives 1.19. Without VAT it
        // is 1.0, so the net and gross values match.
        val gross = 1 + (params.product.vat?.let { it.value / 100.0 } ?: 0.0)
        val hasDiscount = params.product.priceTexts.discountPercentage != null
        val price = params.product.priceTexts.price.orEmpty()
        val priceNet = params.product.priceTexts.priceNet.orEmpty()
        val discountPriceGross = params.product.priceTexts.discountedSalesValueGross.orEmpty()
        // The other prices come preformatted from priceTexts, but the discounted net price is
        // derived here. The raw gross discount value is passed through divideBy with the
        // multiplier, for example 11.90 with 1.19 for 10.00, and then formatted. It is empty when
        // no raw value exists.
        val discountPriceNet = params.product.prices.discountedSalesValueGross?.divideBy(gross)?.formattedWithCurrency().orEmpty()

        // B2B shows net strings and everyone else sees gross strings. A non-null discount
        // percentage switches both to their discounted variants.
        val sellingPriceStr = if (hasDiscount) {
            if (params.isB2B) discountPriceNet else discountPriceGross
        } else {
            if (params.isB2B) priceNet else price
        }

        // The pre-discount price is always the undiscounted net or gross string, and it is only
        // flagged for display when a discount exists. The item starts with amount "1" and an
        // unavailable add-to-cart state.
        return GarleLioUiModel(
                viewType = GarleLioViewType.COMPLEMENTARY_PRODUCT_ITEM,
                productId = params.product.id,
                carId = params.selectedCarId,
                name = params.product.name,
                brand = params.product.brand?.name.orEmpty(),
                image = params.product.getThumbnailImage().orEmpty(),
                isInWishlist = params.isInWishlist,
                showNetLabels = params.isB2B,
                price = sellingPriceStr,
                priceBeforeDiscount = if (params.isB2B) priceNet else price,
                showB2CPriceBeforeDiscount = !params.isB2B && hasDiscount,
                showB2BPriceBeforeDiscount = params.isB2B && hasDiscount,
                lowest30DayPriceUiModel = Lowest30DayPriceUiModel(params.lowest30DayPrice, params.showLowest30DayPrice),
                selectedAmount = "1",
                quantities = ArrayList(params.product.quantities.map { it.toInt().toString() }),
                addToCartState = AddToCartState.UnavailableState()
        )
    }
}
