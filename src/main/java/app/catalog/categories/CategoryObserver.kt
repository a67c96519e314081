/*
 * Serves as one androidx Observer for four screens, chosen by caseId. It sends a category-view
 * tracking event for the subcategories screen, expands one group in the car compatibility list,
 * refreshes a changed product row, or opens a car in the garage. On every change the target is
 * cast to the screen type of its case, so target and caseId must match or a ClassCastException
 * follows. Each case also casts the observed value to the type that case expects.
 */
package app.catalog.categories

import androidx.lifecycle.Observer
import app.cart.tracking.CarSummary
import app.productlist.ProductListItemUiModel
import app.ui.CategoryPathHelper
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.features.catalog.ui.categories.SubCategoriesFragment
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityFragment
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import de.quatadex.app.features.garage.ui.GarageMainActivity

// caseId selects which screen's observer this instance acts as
class CategoryObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (caseId) {
            0 -> {
                val target = target as SubCategoriesFragment
                o as CarSummary?
                SubCategoriesFragment.DEFAULT_INDEX
                // The category comes from the fragment's navigation arguments. With no arguments,
                // categoryParcel is null and the category fields below fall back to empty strings
                // or the text null.
                val categoryParcel = target.arguments?.let { SubCategoriesFragmentArgs.fromBundle(it).categoryParcel }
                val exponeaTracker = target.exponeaTracker
                // category_1 to category_3 take the first three names that CategoryPathHelper
                // derives from the category URL, and each is empty when the path is shorter. For
                // example, two names fill category_1 and category_2 and leave category_3 empty.
                // car_selected is empty when the observed car summary is null.
                val data = mapOf(
                    Pair("car_selected", o ?: ""),
                    Pair("category_id", "${categoryParcel?.categoryName}"),
                    Pair("category_name", "${categoryParcel?.categoryName}"),
                    Pair("category_listed_products", ""),
                    Pair(
                        "category_1",
                        if (categoryParcel != null && CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl).isNotEmpty())
                            CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl)[0]
                        else ""
                    ),
                    Pair(
                        "category_2",
                        if (categoryParcel != null && CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl).size >= 2)
                            CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl)[1]
                        else ""
                    ),
                    Pair(
                        "category_3",
                        if (categoryParcel != null && CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl).size >= 3)
                            CategoryPathHelper.namesFromUrl(categoryParcel.categoryUrl)[2]
                        else ""
                    ),
                    Pair("categories_path", categoryParcel?.categoryUrl?.let { CategoryPathHelper.namesFromUrl(it).joinToString(">") }.orEmpty()),
                    Pair("categories_ids", categoryParcel?.categoryUrl?.let { CategoryPathHelper.namesFromUrl(it).joinToString(",") }.orEmpty()),
                    Pair("language", "de"),
                    Pair("domain", "app_android-exampleshop-de"),
                    Pair("local_currency", "EUR"),
                )
                // The event is sent only when the tracker reports ready; otherwise this change
                // produces no event and nothing is queued here.
                if (exponeaTracker.isReady()) {
                    val properties = PropertiesList(HashMap())
                    properties.properties.putAll(data)
                    Exponea.trackEvent(properties = properties, eventType = "view_category")
                }
            }
            1 -> {
                val target = target as CarCompatibilityFragment
                o as Int?
                CarCompatibilityFragment.DEFAULT_VALUE
                val expandableListView = target.expandableListView
                // Each child index is visited: the one equal to o is expanded and all others are
                // collapsed. With o = 2 and four children, groups 0, 1 and 3 close and group 2
                // opens; a null value collapses them all.
                for (i in 0 until expandableListView.childCount) {
                    expandableListView.getChildAt(i)
                    if (o == null || o != i) {
                        target.expandableListView.collapseGroup(i)
                    } else {
                        target.expandableListView.expandGroup(i)
                    }
                }
            }
            // o pairs the item's index plus 2 (the view model's offset), accepted as any Number,
            // with the updated ProductListItemUiModel.
            2 -> {
                val target = target as ProductListFragment
                o as Pair<*, *>
                ProductListFragment.DEFAULT_INDEX
                println(
                    "bindLikeButton_updateItemLiveDate_changed " +
                        ((o.first as Number).toInt()).toString() + ' ' +
                        (o.second as ProductListItemUiModel).isInWishList
                )
                // The payload is the updated model, so the adapter can rebind the row partially.
                // For example, a pair (5, item) refreshes the row at positionOf(3).
                target.productsAdapter.notifyItemChanged(
                    target.productsAdapter.positionOf((o.first as Number).toInt() - 2),
                    o.second
                )
            }
            else -> {
                // Any caseId other than 0, 1 or 2 lands here, so the target must be a
                // GarageMainActivity.
                val target = target as GarageMainActivity
                o as GarageListItem?
                GarageMainActivity.DEFAULT_VALUE
                // Only Car items open the car view; other garage list items and null are ignored.
                if (o != null && o is Car) {
                    target.openCarItems(o)
                }
            }
        }
    }
}
