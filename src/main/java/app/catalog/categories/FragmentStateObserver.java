/*
 * Routes LiveData emissions to one of four screens, choosing the handler from the kind code given
 * at construction and casting owner and value to the types that kind expects. Kind 0 navigates a
 * SubCategoriesFragment and kind 1 passes car compatibility state to a CarCompatibilityFragment.
 * Kind 2 switches the product list panels from a pair of network state and a number compared
 * against zero. Any other kind opens the garage help dialog from a settings resource. A mismatched
 * owner or value type fails with a ClassCastException only when onChanged runs, not at
 * construction.
 */
package app.catalog.categories;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;

import java.util.Objects;

import app.common.ui.Resource;
import app.listeners.PageType;
import app.productlist.ProductListRefreshHandler;
import app.welsadex.CarCompatibilityState;

import de.quatadex.app.ProductlistParcel;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.AppSettings;
import de.quatadex.app.domain.models.NetworkState;
import de.quatadex.app.features.catalog.ui.categories.SubCategoriesFragment;
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityFragment;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;
import de.quatadex.app.features.garage.ui.GarageHelpBottomDialogFragment;
import de.quatadex.app.features.garage.ui.GarageMainActivity;
import de.quatadex.app.presentation.ui.errors.AppErrorView;


import navigation.NavigationHelper;

/**
 * One class serves several observers, and the kind field rather than a subtype selects the
 * behaviour, so a new case needs both a kind value and a matching owner type.
 */
public final class FragmentStateObserver implements Observer {
    /**
     * Fixed at construction: 0, 1 and 2 have their own cases, and every other value falls through
     * to the garage dialog case.
     */
    public final int kind;
    /**
     * The screen that emissions act on; its required runtime type depends on kind, and it is cast
     * again on every emission.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SubCategoriesFragment fragment = (SubCategoriesFragment) this.owner;
                NavDirections directions = (NavDirections) value;
                // The emitted value goes unchanged to navigate on the fragment's NavController.
                NavigationHelper.findNavController(fragment).navigate(directions);
                return;
            }
            case 1: {
                CarCompatibilityFragment fragment = (CarCompatibilityFragment) this.owner;
                CarCompatibilityState carCompatibilityState = (CarCompatibilityState) value;
                fragment.updateState(carCompatibilityState);
                return;
            }
            case 2: {
                ProductListFragment fragment = (ProductListFragment) this.owner;
                kotlin.Pair loadingState = (kotlin.Pair) value;
                Log.i("PLP", "initialLoadingState: " + loadingState);
                // The same pair is logged twice, at info and at error level, and the second line
                // also prints the pair's first element on its own.
                Log.e("PLP", "initialLoadingState: " + loadingState + " " + loadingState.getFirst());
                NetworkState networkState = (NetworkState) loadingState.getFirst();
                // Each branch below writes all five panels (loading, error, products, empty
                // search, no suitable articles), so nothing from an earlier emission stays shown
                // by accident.
                if (Objects.equals(networkState, NetworkState.Loading.INSTANCE)) {
                    View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                    loadingView.setVisibility(View.VISIBLE);
                    View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                    errorView.setVisibility(View.GONE);
                    View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                    productsView.setVisibility(View.GONE);
                    View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                    emptySearchView.setVisibility(View.GONE);
                    View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                    noSuitableArticlesView.setVisibility(View.GONE);
                } else if (Objects.equals(networkState, NetworkState.Loaded.INSTANCE)) {
                    Log.i("PLP", "NetworkState.Loaded");
                    ProductlistParcel parcel = fragment.productListParcel;
                    // Taken together, the two nested type checks send only pages that are neither
                    // PLP_SEARCH nor PLP_SEARCH_SUGGESTION down the category path; both search
                    // types drop out of these ifs into the search handling further down.
                    if (parcel.getType() != PageType.PLP_SEARCH) {
                        ProductlistParcel currentParcel = fragment.productListParcel;
                        if (currentParcel.getType() != PageType.PLP_SEARCH_SUGGESTION) {
                            // On a category page a zero count shows the no-suitable-articles
                            // layout: second = 0 hides the products section, while second = 12
                            // skips this block and reaches the products branch below.
                            if (((Number) loadingState.getSecond()).intValue() == 0) {
                                View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                                errorView.setVisibility(View.GONE);
                                View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                                loadingView.setVisibility(View.GONE);
                                View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                                emptySearchView.setVisibility(View.GONE);
                                View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                                productsView.setVisibility(View.GONE);
                                View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                                noSuitableArticlesView.setVisibility(View.VISIBLE);
                                return;
                            }
                            // A non-zero count on a category page leaves only the products section
                            // visible, and the return stops control from reaching the search
                            // handling.
                            View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                            errorView.setVisibility(View.GONE);
                            View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                            loadingView.setVisibility(View.GONE);
                            View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                            emptySearchView.setVisibility(View.GONE);
                            View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                            noSuitableArticlesView.setVisibility(View.GONE);
                            View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                            productsView.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // search results: an empty result shows the empty search layout
                    if (((Number) loadingState.getSecond()).intValue() == 0) {
                        View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                        errorView.setVisibility(View.GONE);
                        View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                        loadingView.setVisibility(View.GONE);
                        View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                        noSuitableArticlesView.setVisibility(View.GONE);
                        View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                        productsView.setVisibility(View.GONE);
                        View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                        emptySearchView.setVisibility(View.VISIBLE);
                    } else {
                        View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                        loadingView.setVisibility(View.GONE);
                        View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                        errorView.setVisibility(View.GONE);
                        View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                        emptySearchView.setVisibility(View.GONE);
                        View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                        productsView.setVisibility(View.VISIBLE);
                        View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                        noSuitableArticlesView.setVisibility(View.GONE);
                    }
                } else if (networkState instanceof NetworkState.Error) {
                    View errorView = fragment._$_findCachedViewById(R.id.productlist_error);
                    errorView.setVisibility(View.GONE);
                    View loadingView = fragment._$_findCachedViewById(R.id.sv_loading);
                    loadingView.setVisibility(View.GONE);
                    View emptySearchView = fragment._$_findCachedViewById(R.id.empty_search_result_layout);
                    emptySearchView.setVisibility(View.GONE);
                    View noSuitableArticlesView = fragment._$_findCachedViewById(R.id.category_with_no_suitable_articles_layout);
                    noSuitableArticlesView.setVisibility(View.GONE);
                    View productsView = fragment._$_findCachedViewById(R.id.productlist_section_products);
                    productsView.setVisibility(View.GONE);
                    // The throwable is read again from the pair's first element, which is the same
                    // NetworkState.Error object that passed the instanceof test.
                    Throwable throwable = ((NetworkState.Error) loadingState.getFirst()).getError();
                    ((AppErrorView) fragment._$_findCachedViewById(R.id.productlist_error)).showThrowable(throwable);
                    // After showThrowable receives the error, the same view is given the hosting
                    // activity through requireActivity, which throws IllegalStateException if the
                    // fragment is not attached at that moment.
                    AppErrorView appErrorView = (AppErrorView) fragment._$_findCachedViewById(R.id.productlist_error);
                    FragmentActivity activity = fragment.requireActivity();
                    appErrorView.trackErrorPage(activity);
                    // The retry button comes from the error view's binding; each Error emission
                    // installs a new ProductListRefreshHandler for this fragment, replacing any
                    // listener that an earlier emission set.
                    View appErrorButton = ((AppErrorView) fragment._$_findCachedViewById(R.id.productlist_error)).getBinding().appErrorButton;
                    appErrorButton.setOnClickListener((new ProductListRefreshHandler(fragment))::invoke);
                }
                return;
            }
            // Any kind outside 0 to 2 lands here, so the owner must then be a GarageMainActivity.
            default: {
                GarageMainActivity garageMainActivity = (GarageMainActivity) this.owner;
                Resource resource = (Resource) value;
                // Only a Success resource opens the dialog; every other Resource subtype is
                // ignored.
                if (resource instanceof Resource.Success) {
                    GarageHelpBottomDialogFragment dialogFragment = new GarageHelpBottomDialogFragment();
                    Bundle bundle = new Bundle();
                    Resource.Success success = (Resource.Success) resource;
                    // The bundle keys title, url and info carry the payload's title, image url and
                    // description, and the payload is cast to UserInfo separately for each key.
                    bundle.putString("title", ((AppSettings.UserSettings.CarIdentMethod.UserInfo) success.getData()).getTitle());
                    bundle.putString("url", ((AppSettings.UserSettings.CarIdentMethod.UserInfo) success.getData()).getImageUrl());
                    bundle.putString("info", ((AppSettings.UserSettings.CarIdentMethod.UserInfo) success.getData()).getDescription());
                    dialogFragment.setArguments(bundle);
                    // Each Success emission builds and shows a new dialog instance through the
                    // activity's support fragment manager, so repeated successes show repeated
                    // dialogs.
                    dialogFragment.show(garageMainActivity.getSupportFragmentManager(), dialogFragment.getTag());
                }
                return;
            }
        }
    }

    /**
     * The owner argument comes first and kind second, the reverse of the field order.
     */
    public FragmentStateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
