/*
 * Holds the lowest 30-day price text and whether to show it.
 */
package pricing.ui

data class Lowest30DayPriceUiModel(
    val lowest30DayPrice: String = "",
    val showLowest30DayPrice: Boolean = false
)
