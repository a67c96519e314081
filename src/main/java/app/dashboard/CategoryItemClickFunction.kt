/*
 * Wraps a dashboard view model as a category click callback: each invocation emits a
 * CategoryItemClickEvent carrying the clicked category.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import app.category.ProductCategoryUiModel

class CategoryItemClickFunction (
   private val viewModel: DashboardViewModel
) : (ProductCategoryUiModel) -> Unit {
    override fun invoke(p1: ProductCategoryUiModel) {
        val it = p1 as ProductCategoryUiModel
        viewModel.emitAction(DashboardViewAction.CategoryItemClickEvent(it))
        return Unit
    }
}
