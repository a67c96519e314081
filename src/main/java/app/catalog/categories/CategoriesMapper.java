/*
 * Turns a list of ProductCategory values into CategoryItemUIModel rows for the subcategories
 * screen, after first replacing the view model's pendingItems with that same list. Each row copies
 * id, title, product count and url from its category, and all rows share one subtitle resource
 * chosen by whether a car identifier was supplied.
 */
package app.catalog.categories;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.ProductCategory;

import java.util.ArrayList;
import java.util.List;

import ki.o_2;

import sh.d_2;

public final class CategoriesMapper implements d_2 {
    public final SubCategoriesViewModel viewModel;
    public final String carIdentifier;

    @Override
    public final Object a(Object value) {
        SubCategoriesViewModel viewModel = this.viewModel;
        String carIdentifier = this.carIdentifier;
        List categories = (List) value;
        viewModel.pendingItems.clear();
        viewModel.pendingItems.addAll(categories);
        ArrayList items = new ArrayList(o_2.t(categories, 10));
        for (ProductCategory category : (List<ProductCategory>) categories) {
            CategoryItemUIModel item = new CategoryItemUIModel(category.getItemId(), category.getTitle(),
                    category.getProductsCount(), category.getUrl(),
                    carIdentifier != null ? R.string.subcategories_category_subtitle
                    : R.string.subcategories_category_subtitle_no_car);
            items.add(item);
        }
        return items;
    }

    public CategoriesMapper(SubCategoriesViewModel viewModel, String carIdentifier) {
        this.viewModel = viewModel;
        this.carIdentifier = carIdentifier;
    }
}
