/*
 * Holds the voucher code, amount and remaining amount as nullable display strings.
 */
package app.voucher

data class VoucherUiModel(
    val code: String?,
    val amount: String?,
    val remainingAmount: String?
)
