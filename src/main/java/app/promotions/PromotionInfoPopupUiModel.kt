/*
 * Nullable header, body, fine print and visibility flag for a promotion info popup.
 */
package app.promotions

data class PromotionInfoPopupUiModel(
    val header: String?,
    val content: String?,
    val finePrint: String?,
    val showPopup: Boolean?
)
