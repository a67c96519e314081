/*
 * Applies observed value changes to one of three screens, picked by the type code stored with the
 * target. For a product list, a new item list resets a filter flag and may show a car reset
 * snackbar, reports shortened product ids, rebuilds the adapter's items, pagination header and
 * promotion banner, and logs a view_item_list analytics event. For a garage screen, a loading or
 * success resource toggles three selection cards and a progress bar and fills in car details. For
 * an environment chooser, a successful resource's list goes to the adapter. Each call reads only
 * the target and the new value, so the observer keeps no state between updates.
 */
package app.productlist;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.analytics.FirebaseTracker;
import app.common.ui.Resource;
import app.databinding3.GarageKbaBindingBase;
import app.environment2.EnvironmentChooserAdapter;
import app.garage.GarageData;
import app.pagetype.ViewProvider;
import app.ui.CategoryPathHelper;
import app.util2.FragmentUiHelper;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.Manufacturer;
import de.quatadex.app.domain.models.ManufacturerModel;
import de.quatadex.app.domain.models.PaginationUiModel;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ProductBaseUiModel;
import de.quatadex.app.domain.models.refactor.car.Car;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;
import app.productcard.ProductListRecyclerAdapter;
import de.quatadex.app.features.garage.ui.GarageMainActivity;
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch in onChanged and, with it, the class the target is cast to: 0
     * ProductListFragment, 1 GarageMainActivity, any other value EnvironmentChooserFragment.
     */
    public final int type;
    /**
     * The screen whose views and view model the updates are applied to; its class must match type
     * or the cast in onChanged throws ClassCastException.
     */
    public final Object target;

    public ViewStateObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Here the observed value is the new list of product list items, and each element
                // is cast to ProductListItemUiModel further down.
                ProductListFragment productListFragment = (ProductListFragment) this.target;
                List list = (List) obj;
                int defaultIndex = ProductListFragment.DEFAULT_INDEX;
                v8.e_2.k(productListFragment, "this$0");
                // The car reset snackbar is shown only when isFilterVisible and isLoading are both
                // true, and either way isFilterVisible ends up false, so the banner appears at
                // most once each time the flag is set. The hosting activity must implement
                // ViewProvider, because its getView() supplies the view passed to
                // showCopiedSnackbar.
                if (!productListFragment.getProductListViewModel().isFilterVisible || !productListFragment.getProductListViewModel().isLoading) {
                    productListFragment.getProductListViewModel().isFilterVisible = false;
                } else {
                    FragmentUiHelper.showCopiedSnackbar(productListFragment, R.string.productlist_car_reset_banner_text, ((ViewProvider) productListFragment.requireActivity()).getView());
                    productListFragment.getProductListViewModel().isFilterVisible = false;
                }
                // failures while collecting the id prefixes are ignored
                try {
                    ArrayList productIds = new ArrayList();
                    v8.e_2.j(list, "it");
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ProductListItemUiModel productListItemUiModel = (ProductListItemUiModel) iterator.next();
                        productListItemUiModel.getProduct().getId();
                        // Each id is split on hyphens and only its first two parts are kept,
                        // joined again with one hyphen: an id of 123-45-6 yields 123-45. An id
                        // with fewer than two parts makes get(1) throw, which lands in the catch,
                        // so no id from this list is tracked at all.
                        List idParts = kotlin.text.StringsKt.split(productListItemUiModel.getProduct().getId(), new String[]{"-"}, false, 0);
                        StringBuilder builder = new StringBuilder();
                        builder.append((String) idParts.get(0));
                        builder.append('-');
                        builder.append((String) idParts.get(1));
                        productIds.add(builder.toString());
                    }
                    // This point is reached only after every id was shortened, so any failure
                    // inside the loop skips the tracking call.
                    ProductListViewModel2 productListViewModel = productListFragment.getProductListViewModel();
                    Objects.requireNonNull(productListViewModel);
                    SelectedCarEventCoroutineKt.trackCategoryViewForSelectedCar(productListViewModel, productIds);
                } catch (Throwable throwable) {
                    kotlin.ResultKt.createFailure(throwable);
                }
                ProductListRecyclerAdapter productListAdapter = productListFragment.productsAdapter;
                // The adapter must already be set up; when productsAdapter is null, everything
                // below is skipped and the branch ends by throwing instead of updating anything.
                if (productListAdapter != null) {
                    v8.e_2.j(list, "it");
                    ProductListViewModel2 productListViewModel2 = productListFragment.getProductListViewModel();
                    Integer currentPage = (Integer) productListViewModel2.pageData.getValue();
                    // A page value that is not set yet counts as page 1.
                    int page = currentPage == null ? 1 : currentPage.intValue();
                    ArrayList<String> pages = new ArrayList<>();
                    ProductListPaginationUIModel firstPositionState = (ProductListPaginationUIModel) productListViewModel2.getProductsLoadState().getValue();
                    // First, last and total positions are each read from the same load state and
                    // each default to 0 when it has no value, so a missing state gives a header
                    // built from zeros.
                    int firstItemPosition = firstPositionState == null ? 0 : firstPositionState.getFirstItemPosition();
                    ProductListPaginationUIModel lastPositionState = (ProductListPaginationUIModel) productListViewModel2.getProductsLoadState().getValue();
                    int lastItemPosition;
                    if (lastPositionState == null) {
                        lastItemPosition = 0;
                    } else {
                        lastItemPosition = lastPositionState.getLastItemPosition();
                    }
                    ProductListPaginationUIModel totalItemsState = (ProductListPaginationUIModel) productListViewModel2.getProductsLoadState().getValue();
                    int totalItems;
                    if (totalItemsState == null) {
                        totalItems = 0;
                    } else {
                        totalItems = totalItemsState.getTotalItems();
                    }
                    boolean hasPagination;
                    // For 45 items the loop gives 45 / 20 = 2 full pages plus 1 for the remainder
                    // of 5, so pages holds 1, 2 and 3. At 20 items or fewer, pages stays empty and
                    // hasPagination is false.
                    if (totalItems > 20) {
                        // one page per 20 items, the last one possibly partial
                        int remainder = totalItems % 20;
                        int pageCount = totalItems / 20;
                        if (remainder != 0) {
                            pageCount++;
                        }
                        pages = new ArrayList<>(pageCount);
                        for (int pageNumber = 1; pageNumber <= pageCount; pageNumber++) {
                            pages.add(String.valueOf(pageNumber));
                        }
                        hasPagination = true;
                    } else {
                        hasPagination = false;
                    }
                    ArrayList<Integer> headerArgs = new ArrayList<>();
                    int headerRes;
                    // Any total above 20 makes at least two pages (21 gives 2), so this test
                    // agrees with hasPagination. With pagination the header takes the first, last
                    // and total positions in that order, for example 21, 40, 45; without it, only
                    // the last position.
                    if (pages.size() > 1) {
                        headerRes = R.string.product_count_header_with_Pagination;
                        headerArgs.add(Integer.valueOf(firstItemPosition));
                        headerArgs.add(Integer.valueOf(lastItemPosition));
                        headerArgs.add(Integer.valueOf(totalItems));
                    } else {
                        headerRes = R.string.product_count_header_without_Pagination;
                        headerArgs.add(Integer.valueOf(lastItemPosition));
                    }
                    PaginationUiModel paginationUiModel = new PaginationUiModel(pages, page, hasPagination, headerRes, headerArgs);
                    PromotionPlpBannerUiModel promotionBanner = productListFragment.getProductListViewModel().buildPromotionBanner();
                    // Items, pagination and promotion are replaced together, and then every row is
                    // redrawn with notifyDataSetChanged. The list is cast to ArrayList, so the
                    // observed value must be one or the cast throws ClassCastException.
                    productListAdapter.items = (ArrayList) list;
                    productListAdapter.pagination = paginationUiModel;
                    productListAdapter.promotion = promotionBanner;
                    productListAdapter.notifyDataSetChanged();
                    FirebaseTracker tracker = productListFragment.getFirebaseTracker();
                    // Builds one map per item for the view_item_list analytics event, with the
                    // keys item_id, item_name, item_brand, price and index.
                    ArrayList trackedItems = new ArrayList();
                    Iterator itemIterator = list.iterator();
                    int index = 0;
                    while (itemIterator.hasNext()) {
                        int nextIndex = index + 1;
                        // index can only turn negative after counting past Integer.MAX_VALUE
                        // items, and in that case the else branch throws instead of building more
                        // maps.
                        if (index >= 0) {
                            ProductBaseUiModel item = (ProductListItemUiModel) itemIterator.next();
                            Pair[] pairs = new Pair[5];
                            pairs[0] = new Pair("item_id", item.getProduct().getId());
                            pairs[1] = new Pair("item_name", item.getProduct().getName());
                            Product.Brand brand = item.getProduct().getBrand();
                            String brandName;
                            if (brand == null) {
                                brandName = null;
                            } else {
                                brandName = brand.getName();
                            }
                            // String.valueOf turns a missing brand into the text null rather than
                            // leaving the key out.
                            pairs[2] = new Pair("item_brand", String.valueOf(brandName));
                            pairs[3] = new Pair("price", item.getProduct().getPrice());
                            // The reported index is 1-based: the first item gets 1 and the second
                            // gets 2.
                            pairs[4] = new Pair("index", Integer.valueOf(nextIndex));
                            trackedItems.add(MapsKt.mapOf(pairs));
                            index = nextIndex;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    Map params = MapsKt.mapOf(new Pair("items", trackedItems));
                    // The event is logged only when the tracker reports ready; otherwise the built
                    // maps are dropped, while the adapter update above has already happened.
                    if (tracker.isReady()) {
                        tracker.getFirebaseAnalytics().logEvent("view_item_list", tracker.toBundle(params));
                    }
                    return;
                }
                v8.e_2.C("productsAdapter");
                throw null;
            case 1:
                // For the garage screen the observed value is a Resource, and its state decides
                // which views are shown.
                GarageMainActivity garageMainActivity = (GarageMainActivity) this.target;
                Resource resource = (Resource) obj;
                int defaultValue = GarageMainActivity.DEFAULT_VALUE;
                v8.e_2.k(garageMainActivity, "this$0");
                // Loading hides the manufacturer, model and type cards with INVISIBLE, so they
                // keep their space in the layout, and then shows the progress bar. Every read of
                // binding is checked, and a null binding ends in a throw that leaves any earlier
                // visibility changes in place.
                if (resource instanceof Resource.Loading) {
                    GarageKbaBindingBase manufacturerBinding = garageMainActivity.binding;
                    if (manufacturerBinding != null) {
                        manufacturerBinding.androidManufacturerViewItem.setVisibility(View.INVISIBLE);
                        GarageKbaBindingBase modelBinding = garageMainActivity.binding;
                        if (modelBinding != null) {
                            modelBinding.androidModelViewItem.setVisibility(View.INVISIBLE);
                            GarageKbaBindingBase typeBinding = garageMainActivity.binding;
                            if (typeBinding != null) {
                                typeBinding.androidTypeViewItem.setVisibility(View.INVISIBLE);
                                GarageKbaBindingBase progressBinding = garageMainActivity.binding;
                                if (progressBinding != null) {
                                    View progressBar = progressBinding.progressBar;
                                    v8.e_2.j(progressBar, "binding.selectionGarageListProgressbar");
                                    progressBar.setVisibility(View.VISIBLE);
                                    return;
                                }
                                v8.e_2.C("binding");
                                throw null;
                            }
                            v8.e_2.C("binding");
                            throw null;
                        }
                        v8.e_2.C("binding");
                        throw null;
                    }
                    v8.e_2.C("binding");
                    throw null;
                } else if (resource instanceof Resource.Success) {
                    GarageData garageData = (GarageData) ((Resource.Success) resource).getData();
                    Car car = garageData.getCar();
                    // Car details are filled in only when the car exists and has both a
                    // manufacturer and a model. The null check on the car comes first and
                    // short-circuits, so getCar() is not dereferenced again when it returned null.
                    if (!((car == null ? null : car.getManufacturer()) == null || garageData.getCar().getManufacturerModel() == null)) {
                        // allowAnyRequest is only ever set to true here and is not reset anywhere
                        // in this observer.
                        garageMainActivity.allowAnyRequest = true;
                        GarageKbaBindingBase manufacturerBinding = garageMainActivity.binding;
                        if (manufacturerBinding != null) {
                            TextView manufacturerText = manufacturerBinding.manufacturerText;
                            Manufacturer manufacturer = garageData.getCar().getManufacturer();
                            v8.e_2.h(manufacturer);
                            manufacturerText.setText(manufacturer.getName());
                            GarageKbaBindingBase modelBinding = garageMainActivity.binding;
                            if (modelBinding != null) {
                                TextView modelText = modelBinding.modelText;
                                ManufacturerModel manufacturerModel = garageData.getCar().getManufacturerModel();
                                v8.e_2.h(manufacturerModel);
                                modelText.setText(manufacturerModel.getTitle());
                                GarageKbaBindingBase typeBinding = garageMainActivity.binding;
                                if (typeBinding != null) {
                                    TextView typeText = typeBinding.typeText;
                                    // The type field shows the car's own title.
                                    typeText.setText(garageData.getCar().getTitle());
                                    GarageKbaBindingBase modelCardBinding = garageMainActivity.binding;
                                    if (modelCardBinding != null) {
                                        CardView modelCard = modelCardBinding.androidModelViewItem;
                                        v8.e_2.j(modelCard, "binding.androidModelViewItem");
                                        CategoryPathHelper.setVisible(modelCard, true);
                                        GarageKbaBindingBase typeCardBinding = garageMainActivity.binding;
                                        if (typeCardBinding != null) {
                                            CardView typeCard = typeCardBinding.androidTypeViewItem;
                                            v8.e_2.j(typeCard, "binding.androidTypeViewItem");
                                            CategoryPathHelper.setVisible(typeCard, true);
                                        } else {
                                            v8.e_2.C("binding");
                                            throw null;
                                        }
                                    } else {
                                        v8.e_2.C("binding");
                                        throw null;
                                    }
                                } else {
                                    v8.e_2.C("binding");
                                    throw null;
                                }
                            } else {
                                v8.e_2.C("binding");
                                throw null;
                            }
                        } else {
                            v8.e_2.C("binding");
                            throw null;
                        }
                    }
                    // Whether or not the car details were complete, a Success with a binding hides
                    // the progress bar with GONE and shows all three cards, which undoes what
                    // Loading set.
                    GarageKbaBindingBase progressBinding = garageMainActivity.binding;
                    if (progressBinding != null) {
                        View progressBar = progressBinding.progressBar;
                        v8.e_2.j(progressBar, "binding.selectionGarageListProgressbar");
                        progressBar.setVisibility(View.GONE);
                        GarageKbaBindingBase manufacturerBinding = garageMainActivity.binding;
                        if (manufacturerBinding != null) {
                            manufacturerBinding.androidManufacturerViewItem.setVisibility(View.VISIBLE);
                            GarageKbaBindingBase modelBinding = garageMainActivity.binding;
                            if (modelBinding != null) {
                                modelBinding.androidModelViewItem.setVisibility(View.VISIBLE);
                                GarageKbaBindingBase typeBinding = garageMainActivity.binding;
                                if (typeBinding != null) {
                                    typeBinding.androidTypeViewItem.setVisibility(View.VISIBLE);
                                } else {
                                    v8.e_2.C("binding");
                                    throw null;
                                }
                            } else {
                                v8.e_2.C("binding");
                                throw null;
                            }
                        } else {
                            v8.e_2.C("binding");
                            throw null;
                        }
                    } else {
                        v8.e_2.C("binding");
                        throw null;
                    }
                } else {
                    // A Failure, like any other Resource, changes no view, so the screen keeps
                    // whatever Loading or the last Success set, including a visible progress bar.
                    boolean isFailure = resource instanceof Resource.Failure;
                }
                return;
            default:
                EnvironmentChooserFragment environmentChooserFragment = (EnvironmentChooserFragment) this.target;
                // Only a Success is acted on here: its data is cast to a List and handed to the
                // adapter's submitList, and every other state is ignored.
                Resource result = (Resource) obj;
                EnvironmentChooserFragment.Companion companion = EnvironmentChooserFragment.Companion;
                v8.e_2.k(environmentChooserFragment, "this$0");
                if (result instanceof Resource.Success) {
                    EnvironmentChooserAdapter environmentChooserAdapter = environmentChooserFragment.getAdapter();
                    environmentChooserAdapter.submitList((List) ((Resource.Success) result).getData());
                }
                return;
        }
    }
}
