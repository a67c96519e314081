/*
 * Categories section state: loading, shown with its category list, or failed carrying the
 * throwable.
 */
package app.dashboard

import app.category.ProductCategoryUiModel

sealed class DashboardState {
    object Loading : DashboardState()
    data class Shown(val categories: List<ProductCategoryUiModel>) : DashboardState()
    data class Error(val throwable: Throwable) : DashboardState()
}
