package app.complementary

import garlelio.AddToCartState
import garlelio.GarleLioUiModel
import garlelio.GarleLioViewType
import mapping.Mapper
import pricing.ui.Lowest30DayPriceUiModel

class GarleLioMapper : Mapper<Params, GarleLioUiModel> {

    override fun map(params: Params): GarleLioUiModel {

        // VAT percent becomes a factor, e.g. 19 gives 1.19; without VAT the factor is 1.0, so net
        // equals gross.
        val gross = 1 + (params.product.vat?.let { it.value / 100.0 } ?: 0.0)
        val hasDiscount = params.product.priceTexts.discountPercentage != null
        val price = params.product.priceTexts.price.orEmpty()
        val priceNet = params.product.priceTexts.priceNet.orEmpty()
        val discountPriceGross = params.product.priceTexts.discountedSalesValueGross.orEmpty()
        // No net discount text is provided, so it is derived from the raw discounted gross value
        // and the VAT factor; empty when that value is null.
        val discountPriceNet = params.product.prices.discountedSalesValueGross?.divideBy(gross)?.formattedWithCurrency().orEmpty()

        // B2B users see net prices and others see gross; with a discount, the discounted price
        // replaces the regular one.
        val sellingPriceStr = if (hasDiscount) {
            if (params.isB2B) discountPriceNet else discountPriceGross
        } else {
            if (params.isB2B) priceNet else price
        }

        // Starts with a cart quantity of one and add to cart unavailable; quantities are cut to
        // whole numbers.
        return GarleLioUiModel(
                type = GarleLioViewType.COMPLEMENTARY_PRODUCT_ITEM,
                id = params.product.getId(),
                carTypeId = params.selectedCarId,
                name = params.product.getName(),
                productBrand = params.product.getBrand()?.name.orEmpty(),
                imageUrl = params.product.getThumbnailImage().orEmpty(),
                isFavorite = params.isInWishlist,
                isB2b = params.isB2B,
                sellingPriceStr = sellingPriceStr,
                grossPriceStr = if (params.isB2B) priceNet else price,
                showDiscountLabel = !params.isB2B && hasDiscount,
                showNetPriceLabel = params.isB2B && hasDiscount,
                lowest30DayPrice = Lowest30DayPriceUiModel(params.lowest30DayPrice, params.showLowest30DayPrice),
                cartQuantity = "1",
                quantities = ArrayList(params.product.quantities.map { it.toInt().toString() }),
                addToCart = AddToCartState.UnavailableState()
        )
    }
}
