/*
 * Enumerates discount kinds whose string values match their names, and resolves strings back to
 * constants.
 */
package de.quatadex.app.domain.models.refactor.discount

enum class DiscountType(val value: String) {
    DISCOUNT("DISCOUNT"),
    VOUCHER("VOUCHER"),
    SHIPPING("SHIPPING"),
    UP_TO_DISCOUNT("UP_TO_DISCOUNT"),
    PERCENT_ASP("PERCENT_ASP"),
    ;

    companion object {
        private val map = values().associateBy(DiscountType::value)
        /**
         * Null or unknown strings throw IllegalStateException.
         */
        fun fromValue(value: String?) = map[value] ?: error("Discount Type not recognized: $value")
    }
}
