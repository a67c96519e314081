package productmodels

/** The price texts the product details screen shows: regular and discounted, gross and net. */
data class ProductPrices(
    val hasDiscount: Boolean,
    val grossPrice: String,
    val netPrice: String,
    val discountedGrossPrice: String,
    val discountedNetPrice: String,
    val discountPercentage: String,
)

/** The screen's name for a last-seen product row. */
typealias LastSeenProduct = app.lastseen.LastSeenProductUiModel
