/*
 * Routes LiveData changes to one of three screens by kind. Kind 0 opens the main activity's
 * tracking screen and ignores the value. Kind 1 renders a product-details Resource: it toggles the
 * error view, progress indicator, scrolling content and cart footer for Loading, Success and
 * Failure, and binds the loaded model on success. Any other kind takes a unit value and shows the
 * product-request-failure snackbar message on the product list.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import checks.KotlinChecks;
import de.quatadex.app.MainActivity;
import de.quatadex.app.R;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment;
import de.quatadex.app.presentation.ui.custom.TopFadeEdgeScrollView;
import de.quatadex.app.presentation.ui.errors.AppErrorView;
import de.quatadex.app.presentation.ui.loading.AppLoadingView;
import app.pagetype.ProductDetailPageType;
import app.pagetype.ViewProvider;
import app.ui.listeners.ProductDetailsUiModel;
import app.ui.listeners.ViewModelRefreshLambda;
import app.common.ui.Resource;
import stdlib.UnitValue;
import app.util2.FragmentUiHelper;

/**
 * Observer shared by several screens; {@code kind} selects which screen's callback runs.
 */
public final class ProductStateObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ProductStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                Fragment productListFragment = (ProductListFragment) this.target;
                UnitValue unit = (UnitValue) value;
                int index = ProductListFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter(productListFragment, "this$0");
                // The host activity must implement ViewProvider, and its getView() result is
                // passed along with the message. The cast fails for any other activity.
                FragmentUiHelper.showCopiedSnackbar(productListFragment, R.string.productlist_oe_products_request_failure_message,
                        ((ViewProvider) productListFragment.requireActivity()).getView());
                return;
            }
            ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
            Resource resource = (Resource) value;
            int index = ProductDetailsFragment.DEFAULT_INDEX;
            KotlinChecks.checkNotNullParameter(productDetailsFragment, "this$0");
            if (resource instanceof Resource.Loading) {
                View errorView = (AppErrorView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_error);
                KotlinChecks.checkNotNullExpressionValue(errorView, "productdetails_error");
                // Loading first hides any earlier error view, then starts the progress indicator.
                errorView.setVisibility(View.GONE);
                ((AppLoadingView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_progressbar)).show();
                View mainContent = (TopFadeEdgeScrollView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_main_content);
                KotlinChecks.checkNotNullExpressionValue(mainContent, "productdetails_main_content");
                mainContent.setVisibility(View.GONE);
                View cartFooter = (LinearLayout) productDetailsFragment._$_findCachedViewById(R.id.productdetails_cart_footer);
                KotlinChecks.checkNotNullExpressionValue(cartFooter, "productdetails_cart_footer");
                // INVISIBLE keeps the footer's layout space while loading, unlike the GONE used
                // for the content and error views.
                cartFooter.setVisibility(View.INVISIBLE);
            } else if (resource instanceof Resource.Success) {
                View errorView = (AppErrorView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_error);
                KotlinChecks.checkNotNullExpressionValue(errorView, "productdetails_error");
                errorView.setVisibility(View.GONE);
                ((AppLoadingView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_progressbar)).hide();
                View mainContent = (TopFadeEdgeScrollView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_main_content);
                KotlinChecks.checkNotNullExpressionValue(mainContent, "productdetails_main_content");
                mainContent.setVisibility(View.VISIBLE);
                ProductDetailPageType productDetailsRoot = productDetailsFragment.productDetailsRoot;
                // productDetailsRoot must be set before a Success arrives. Otherwise the
                // uninitialized-property error is raised before any data is bound.
                if (productDetailsRoot == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("productDetailsRoot");
                    throw null;
                }
                // The footer is shown for every page type except CART, where it is removed with
                // GONE.
                if (productDetailsRoot != ProductDetailPageType.CART) {
                    View cartFooter = (LinearLayout) productDetailsFragment._$_findCachedViewById(R.id.productdetails_cart_footer);
                    KotlinChecks.checkNotNullExpressionValue(cartFooter, "productdetails_cart_footer");
                    cartFooter.setVisibility(View.VISIBLE);
                } else {
                    View cartFooter = (LinearLayout) productDetailsFragment._$_findCachedViewById(R.id.productdetails_cart_footer);
                    KotlinChecks.checkNotNullExpressionValue(cartFooter, "productdetails_cart_footer");
                    cartFooter.setVisibility(View.GONE);
                }
                // Views are switched before binding. The Success payload must be a
                // ProductDetailsUiModel or the cast fails.
                productDetailsFragment.bindProductDetails((ProductDetailsUiModel) ((Resource.Success) resource).data);
            } else if (resource instanceof Resource.Failure) {
                ((AppLoadingView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_progressbar)).hide();
                // Failure only hides the progress indicator. The main content and cart footer stay
                // as the previous state set them, for example hidden after a Loading. The error
                // itself goes to showThrowable unchanged.
                Throwable error = ((Resource.Failure) resource).error;
                KotlinChecks.checkNotNullParameter(error, "t");
                ((AppErrorView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_error)).showThrowable(error);
                AppErrorView errorView = (AppErrorView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_error);
                FragmentActivity activity = productDetailsFragment.requireActivity();
                KotlinChecks.checkNotNullExpressionValue(activity, "requireActivity()");
                // Each Failure emission calls trackErrorPage once with the hosting activity.
                errorView.trackErrorPage(activity);
                View retryButton = ((AppErrorView) productDetailsFragment._$_findCachedViewById(R.id.productdetails_error)).getBinding().appErrorButton;
                KotlinChecks.checkNotNullExpressionValue(retryButton, "binding.appErrorButton");
                // Every failure sets a fresh listener, which replaces the previous one. A click
                // calls invoke on a ViewModelRefreshLambda bound to this fragment.
                retryButton.setOnClickListener((new ViewModelRefreshLambda(productDetailsFragment))::invoke);
            }
            return;
        }
        MainActivity mainActivity = (MainActivity) this.target;
        int flag = MainActivity.defaultFlag;
        KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
        // The emitted value is not read, and any change opens the tracking screen.
        mainActivity.openTrackingScreen();
    }
}
