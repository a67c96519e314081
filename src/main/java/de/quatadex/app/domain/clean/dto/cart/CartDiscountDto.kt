/*
 * Holds one cart discount as plain nullable values, with an optional nested popup.
 */
package de.quatadex.app.domain.clean.dto.cart

class CartDiscountDto(
    val displayName: String?,
    val discountType: String?,
    val code: String?,
    val status: String?,
    val discountValue: Double?,
    val remainderValue: Double?,
    val popup: PopupDto?,
    val discountName: String?
) {
    /**
     * Popup text and its display flag; showPopup may be null too.
     */
    data class PopupDto(
        val header: String?,
        val content: String?,
        val finePrint: String?,
        val showPopup: Boolean?
    )
}
