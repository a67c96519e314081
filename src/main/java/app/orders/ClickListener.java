/*
 * One click listener class that picks among four screen actions with an integer code and casts
 * target to the screen type that code expects. Code 0 asks the order list's view model to navigate
 * to the home dashboard. Code 1 dismisses a quantity selector sheet. Code 2 applies filters: it
 * logs an analytics event with the product count and active-filter count, then emits a refresh
 * action. Any other code moves a survey's view model to state 4. Each code must be paired with a
 * matching target, or the cast throws ClassCastException when the view is clicked.
 */
package app.orders;

import android.view.View;

import app.analytics.FirebaseTracker;
import app.cart4.QuantitySelectorSheet;
import app.tracking.TrackingDependencies;
import de.quatadex.app.domain.models.Filter;
import de.quatadex.app.domain.models.FilterData;
import de.quatadex.app.features.account.orders.OrderListFragment;
import de.quatadex.app.features.catalog.ui.productslist.filter.FilterBottomSheetFragment;
import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel;
import de.quatadex.corex.presentation.BaseViewModel;
import de.quatadex.corex.presentation.custom.survey.SurveyFragment;
import productslist.filter.FiltersViewAction;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import ki.d0;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 order list, 1 quantity sheet, 2 filter sheet, and any other
     * value the survey.
     */
    public final int clickType;
    /**
     * The screen the action runs against. Its runtime type must match clickType.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                OrderListFragment orderListFragment = (OrderListFragment) this.target;
                int orderListValue = OrderListFragment.initialValue;
                v8.e_2.k(orderListFragment, "this$0");
                BaseViewModel viewModel = orderListFragment.getViewModel();
                // A null view model fails here with NullPointerException, before any action is
                // emitted.
                Objects.requireNonNull(viewModel);
                viewModel.emitAction(new OrderViewAction.NavigateToHomeDashboard());
                return;
            case 1:
                QuantitySelectorSheet quantitySelectorSheet = (QuantitySelectorSheet) this.target;
                int sheetValue = QuantitySelectorSheet.INITIAL_SELECTION;
                v8.e_2.k(quantitySelectorSheet, "this$0");
                quantitySelectorSheet.dismiss();
                return;
            case 2:
                FilterBottomSheetFragment filterBottomSheetFragment = (FilterBottomSheetFragment) this.target;
                FilterBottomSheetFragment.Companion companion = FilterBottomSheetFragment.Companion;
                v8.e_2.k(filterBottomSheetFragment, "this$0");
                FiltersViewModel filtersViewModel = filterBottomSheetFragment.getViewModel();
                // Lets the filter tracker record the apply before the counts are read and logged.
                filtersViewModel.filterTracker.onApply();
                TrackingDependencies trackingDependencies = filtersViewModel.trackingDependencies;
                FilterData currentFilterData = trackingDependencies.filterRepository.getCurrentFilterData();
                int productTotal;
                Integer productCount;
                // A missing filter data object or a null product count both fall back to 0.
                if (currentFilterData != null && (productCount = currentFilterData.getProductCount()) != null) {
                    productTotal = productCount;
                } else {
                    productTotal = 0;
                }
                // The repository is read a second time for the filter count. An absent data object
                // or a null filter list gives a count of 0.
                FilterData activeFilterData = trackingDependencies.filterRepository.getCurrentFilterData();
                int filterCount;
                List<Filter> activeFilters;
                if (activeFilterData != null && (activeFilters = activeFilterData.getActiveFilters()) != null) {
                    filterCount = activeFilters.size();
                } else {
                    filterCount = 0;
                }
                FirebaseTracker firebaseTracker = trackingDependencies.tracker;
                ji.h_2[] pairArr = new ji.h_2[2];
                pairArr[0] = new ji.h_2<>("filterProductsCount", Integer.valueOf(productTotal));
                pairArr[1] = new ji.h_2<>("filterCount", Integer.valueOf(filterCount));
                // The two pairs become the parameter map for the event: for example, 42 products
                // under 3 filters yields filterProductsCount 42 and filterCount 3.
                Map params = d0.v(pairArr);
                // The event is logged only when the tracker reports ready. Otherwise it is
                // dropped, but the refresh below still runs.
                if (firebaseTracker.isReady()) {
                    firebaseTracker.getFirebaseAnalytics().logEvent("filter_selected_applied", firebaseTracker.toBundle(params));
                }
                // Runs whether or not the event was logged, so the product list refreshes with the
                // applied filters.
                filtersViewModel.emitAction(FiltersViewAction.RefreshViewAction.INSTANCE);
                return;
            default:
                SurveyFragment surveyFragment = (SurveyFragment) this.target;
                int surveyValue = SurveyFragment.DEFAULT_INDEX;
                v8.e_2.k(surveyFragment, "this$0");
                surveyFragment.getViewModel().setState(4);
                return;
        }
    }

    /**
     * Target comes first and the code second; the fields are stored as given, with no check that
     * they match.
     */
    public ClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }
}
