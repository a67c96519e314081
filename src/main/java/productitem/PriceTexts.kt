package productitem

/**
 * A product row's price texts: regular gross and net, and while a voucher (discount) applies the
 * discounted gross (B2C) and net (B2B) prices and the percentage.
 */
data class PriceTexts(
    val hasVoucher: Boolean,
    val grossPrice: String,
    val netPrice: String,
    val voucherPriceB2c: String,
    val voucherPriceB2b: String,
    val discountPercentage: String,
)
