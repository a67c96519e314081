/*
 * Turns a tap on a subcategory row into a navigation target and two tracking events. The clicked
 * item's id is matched against the fragment view model's productCategories. A leaf category
 * becomes a product list selection and any other category becomes a deeper category selection. The
 * result is stored in mutableNavigation for the fragment's observers.
 */
package de.quatadex.app.features.catalog.ui.categories

import app.analytics.AnalyticsEvent
import app.catalog.categories.CategoryItemUIModel
import categories.CategoryParcelSelection
import categories.ProductlistSelection
import de.quatadex.app.CategoryParcel
import de.quatadex.app.ProductlistParcel

internal class CategoryClickAction(
    val fragment: SubCategoriesFragment,
    val item: CategoryItemUIModel
) : () -> Unit {

    override fun invoke() = with(fragment) {
        // search for the corresponding category through the id
        viewModel.productCategories.find { it.itemId == item.id }?.let {
            viewModel.apply {
                mutableNavigation.value = if (it.isLeaf) {
                    ProductlistSelection(ProductlistParcel.createFromCategory(it, emptyList()))
                } else {
                    CategoryParcelSelection(CategoryParcel.fromProductCategory(it))
                }
            }
        }

        // Both trackers get the same url and title, but the url goes under categoryKey here and
        // under categoryUrl for adjustTracker.
        firebaseTracker.trackEvent(
            AnalyticsEvent.NAVIGATION_CLICK, mapOf(
                "categoryKey" to item.url,
                "categoryName" to item.title
            )
        )
        adjustTracker.trackEvent(
            AnalyticsEvent.NAVIGATION_CLICK, mapOf(
                "categoryUrl" to item.url,
                "categoryName" to item.title
            )
        )
    }
}
