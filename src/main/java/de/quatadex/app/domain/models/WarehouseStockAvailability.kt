/*
 * Maps each stock state to a string constant, a fallback text resource and a label color resource,
 * so one enum value is enough to render a state. Limited shares its color with Available and
 * differs only in its text.
 */
package de.quatadex.app.domain.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.quatadex.app.R

enum class WarehouseStockAvailability(
    val value: String,
    @StringRes val fallbackTextResId: Int,
    @ColorRes val labelColorResId: Int
) {
    Available(
        value = "AVAILABLE",
        fallbackTextResId = R.string.product_in_branch_available,
        labelColorResId = R.color.product_stock_state_available
    ),
    Limited(
        value = "LIMITED",
        fallbackTextResId = R.string.product_in_branch_limited,
        labelColorResId = R.color.product_stock_state_available
    ),
    NotAvailable(
        value = "NOT_AVAILABLE",
        fallbackTextResId = R.string.product_in_branch_not_available,
        labelColorResId = R.color.semantic_yellow
    )
}
