/*
 * Sends each emitted value to one of five screen handlers, chosen by a caseId fixed at
 * construction together with the screen object it acts on. Case 0 and the garage branch after the
 * switch treat the value as a Resource and switch progress, error and result views between its
 * Loading, Success and Failure states. Case 1 refreshes a wishlist icon, case 2 builds an
 * expandable list of compatible cars, and case 3 parses the product-list arguments. Each branch
 * casts target to its own screen type, so a mismatched pair of target and caseId throws
 * ClassCastException on the first emission.
 */
package app.catalog.categories;

import navigation.NavigationHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import de.quatadex.app.R;
import de.quatadex.app.domain.models.AppError;
import de.quatadex.app.domain.models.refactor.car.Car;
import de.quatadex.app.features.catalog.ui.categories.SubCategoriesFragment;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityFragment;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;
import de.quatadex.app.features.garage.ui.GarageKbaSelectListDialogFragment;
import de.quatadex.app.features.garage.ui.GarageMainActivity;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import collections.CollectionExtensions;

import app.ui.listeners.ProductDetailsUiModel;
import app.welsadex.CompatibleCarsAdapter;
import app.cart.tracking.CarSummary;
import app.productlist.ProductListFragmentArgs;
import app.databinding3.GarageKbaBindingBase;
import app.garage.NoOpDialogClickListener;
import app.common.ui.Resource;
import app.view.ViewUtilsKt;
import app.ui.selection.SelectionAdapter;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

// Shared observer; caseId selects which screen's handler runs for the emitted value.
public final class ObserverCallback implements Observer {

    /**
     * Values 0 to 3 select a case in the switch; any other value runs the garage activity branch.
     */
    public final int caseId;
    /**
     * The screen object the chosen branch casts and updates; it must be of the type that caseId's
     * branch expects.
     */
    public final Object target;


    @Override
    public final void onChanged(Object obj) {
        // Every case ends with return, so only ids outside 0 to 3 reach the code after the switch.
        switch(caseId) {
            case 0: {
                SubCategoriesFragment fragment = (SubCategoriesFragment)target;
                Resource resource = (Resource)obj;
                int index = SubCategoriesFragment.DEFAULT_INDEX;
                // Fails immediately with an exception if target is null, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading hides the error view and shows the spinner; the list's visibility is
                // left as it was.
                if(resource instanceof Resource.Loading) {
                    AppErrorView view = (AppErrorView)fragment._$_findCachedViewById(R.id.subcategories_error);
                    Intrinsics.checkNotNullExpressionValue(view, "subcategories_error");
                    view.setVisibility(View.GONE);
                    ((AppLoadingView)fragment._$_findCachedViewById(R.id.subcategories_progressbar)).show();
                } else if(resource instanceof Resource.Success) {
                    // Success hides both the error view and the spinner and shows the list before
                    // deciding what to put in it.
                    AppErrorView appErrorView = (AppErrorView)fragment._$_findCachedViewById(R.id.subcategories_error);
                    Intrinsics.checkNotNullExpressionValue(appErrorView, "subcategories_error");
                    appErrorView.setVisibility(View.GONE);
                    ((AppLoadingView)fragment._$_findCachedViewById(R.id.subcategories_progressbar)).hide();
                    RecyclerView recyclerView = (RecyclerView)fragment._$_findCachedViewById(R.id.subcategories_recyclerview_categories);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "subcategories_recyclerview_categories");
                    recyclerView.setVisibility(View.VISIBLE);
                    Resource.Success success = (Resource.Success)resource;
                    // An empty result navigates back up instead of showing an empty list.
                    if(((List)success.getData()).isEmpty()) {
                        NavigationHelper.findNavController(fragment).navigateUp();
                    } else {
                        SelectionAdapter selectionAdapter = fragment.categoriesAdapter;
                        // The adapter is a late-initialized property, so it must be set before a
                        // non-empty Success arrives or this throws.
                        if(selectionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
                            // Unreachable because the call above always throws; the statement
                            // marks the branch as ending for the compiler.
                            throw null;
                        }
                        selectionAdapter.submitList((List)success.getData());
                    }
                } else if(resource instanceof Resource.Failure) {
                    // Failure hides the list and spinner and leaves showing the error to the
                    // fragment's onError.
                    RecyclerView recyclerView = (RecyclerView)fragment._$_findCachedViewById(R.id.subcategories_recyclerview_categories);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "subcategories_recyclerview_categories");
                    recyclerView.setVisibility(View.GONE);
                    ((AppLoadingView)fragment._$_findCachedViewById(R.id.subcategories_progressbar)).hide();
                    fragment.onError(((Resource.Failure)resource).getError());
                }
                return;
            }
            case 1: {
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment)target;
                ProductDetailsUiModel uiModel = (ProductDetailsUiModel)obj;
                int index = ProductDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
                // Throws if the emitted model is null, so updateWishlistIcon always receives a
                // value.
                Intrinsics.checkNotNullExpressionValue(uiModel, "it");
                productDetailsFragment.updateWishlistIcon(uiModel);
                return;
            }
            case 2: {
                CarCompatibilityFragment carFragment = (CarCompatibilityFragment)target;
                Map cars = (Map)obj;
                int index = CarCompatibilityFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(carFragment, "this$0");
                Context ctx = carFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                // Group headers are the map's keys as a sorted list, and the TreeMap copy holds
                // the same entries ordered by key for the adapter's children.
                List items = CollectionExtensions.sortedList(CollectionExtensions.toList(cars.keySet()));
                TreeMap sCars = new TreeMap((Map)cars);
                CompatibleCarsAdapter adapter = new CompatibleCarsAdapter(ctx, items, sCars);
                ExpandableListView expandableListView = carFragment.expandableListView;
                // Checked on each read because the list view is a late-initialized property that
                // may not yet be set.
                if(expandableListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandableListView");
                    throw null;
                }
                expandableListView.setAdapter(adapter);
                ExpandableListView listView = carFragment.expandableListView;
                if(listView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expandableListView");
                    throw null;
                }
                // The fragment itself handles clicks on child rows of the list.
                listView.setOnChildClickListener(carFragment);
                return;
            }

            case 3: {
                ProductListFragment listFragment = (ProductListFragment)target;
                CarSummary val1 = (CarSummary)obj;
                int index = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                Bundle arguments = listFragment.getArguments();
                // getArguments returns null when the fragment was created without a bundle, and
                // parsing is then skipped.
                if(arguments != null) {
                    ProductListFragmentArgs.ProductListFragmentArgsCompanion.fromBundle(arguments);
                }
                return;
            }
        }
        // Reached for any caseId outside 0 to 3, so target must then be the garage activity.
        GarageMainActivity activity = (GarageMainActivity)target;
        Resource resource = (Resource)obj;
        int index = GarageMainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each state first checks the view binding, which throws if the activity has not set it
        // yet.
        if(resource instanceof Resource.Loading) {
            GarageKbaBindingBase garageKbaBindingBase = activity.binding;
            if(garageKbaBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                garageKbaBindingBase.kbaLoadingView.show();
            }
        } else if (resource instanceof Resource.Success) {
            GarageKbaBindingBase garageKbaBindingBase = activity.binding;
            if(garageKbaBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                garageKbaBindingBase.kbaLoadingView.hide();
                Intrinsics.checkNotNullExpressionValue(resource, "resource");
                Resource.Success success = (Resource.Success)resource;
                // Exactly one result that is a Car opens it directly; one non-Car result does
                // nothing; zero or several results, e.g. three cars, open the selection dialog
                // with the whole list.
                if(((List)success.getData()).size() == 1) {
                    if(((List)success.getData()).get(0) instanceof Car) {
                        activity.openCarItems((Car)((List)success.getData()).get(0));
                    }
                } else {
                    GarageKbaSelectListDialogFragment garageKbaSelectListDialogFragment = new GarageKbaSelectListDialogFragment();
                    Bundle bundle = new Bundle();
                    // The cast requires the data to be an ArrayList of Parcelable items, otherwise
                    // it throws ClassCastException here.
                    bundle.putParcelableArrayList("list", (ArrayList)success.getData());
                    garageKbaSelectListDialogFragment.setArguments(bundle);
                    garageKbaSelectListDialogFragment.show(activity.getSupportFragmentManager(), garageKbaSelectListDialogFragment.getTag());
                }
            }
        } else if (resource instanceof Resource.Failure) {
            GarageKbaBindingBase garageKbaBindingBase = activity.binding;
            if (garageKbaBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                garageKbaBindingBase.kbaLoadingView.hide();
                // Wrong user input gets the KBA input message, a network failure the connection
                // message, and any other error the generic message; the empty-string concatenation
                // yields a String.
                String s = ((Resource.Failure) resource).getError() instanceof AppError.GarageWrongUserInput ? activity.getString(R.string.error_wrong_kba_input) : ((((Resource.Failure) resource).getError() instanceof AppError.NetworkConnection) ? activity.getString(R.string.error_network_connection) : ("" + activity.getString(R.string.error_generic_message)));
                // The second argument is only the text reported if the check fails.
                Intrinsics.checkNotNullExpressionValue(s, "when (error) {\n         …   }.toString()\n        }");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((Context)activity);
                alertDialogBuilder.setTitle(R.string.error_generic_dialog_title);
                alertDialogBuilder.setMessage(s);
                alertDialogBuilder.setPositiveButton(R.string.dialog_button_ok, NoOpDialogClickListener.instance);
                // With cancelling off, the dialog can be closed only through its OK button, not by
                // back press or an outside tap.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.show();
                // The keyboard is hidden after the dialog is shown, so it does not stay open over
                // the error.
                ViewUtilsKt.hideKeyboard(activity);
            }
        }
    }

    /**
     * Stores the pair that onChanged later reads; target and caseId must match as described for
     * the fields.
     */
    public ObserverCallback(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
