/*
 * Handles live data emissions for two fragments, choosing the handling by the type given at
 * construction. Type 0 expects a list of last-seen products for a product details fragment: it
 * shows or hides the last-seen container and hands the list to the fragment's selection adapter.
 * Any other type expects a string and shows a confirm dialog on the wish list fragment. The
 * dialog's message combines that string with the default customer service phone number, and its
 * confirm action is a lambda that receives the same service data.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.ui.selection.SelectionAdapter;
import app.usecases.GetCustomerServiceDataUseCase;
import app.util2.FragmentUiHelper;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.CustomerServiceData;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;
import de.quatadex.app.presentation.base.BaseFragment;
import lastseen.LastSeenProductUiModel;
import v8.Intrinsics;
import wishlist.CallCustomerServiceLambda;

import java.util.List;

public final class FragmentMessageObserver implements Observer {

  public final BaseFragment fragment;
  public final int type;

  public FragmentMessageObserver(BaseFragment baseFragment, int i) {
    this.type = i;
    this.fragment = baseFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    int i = this.type;
    BaseFragment baseFragment = this.fragment;
    switch (i) {
      case 0:
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) baseFragment;
        List list = (List) obj;
        int i2 = ProductDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
        ConstraintLayout constraintLayout = (ConstraintLayout) productDetailsFragment._$_findCachedViewById(
            R.id.container_last_seen_products);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container_last_seen_products");
        // 0 and 8 are View.VISIBLE and View.GONE: an empty list hides the container, and a list
        // of, say, three items shows it.
        constraintLayout.setVisibility(!list.isEmpty() ? 0 : 8);
        // The adapter must be assigned before the first emission; a null adapter raises the
        // uninitialized-property exception after the visibility has already changed.
        SelectionAdapter<LastSeenProductUiModel> selectionAdapter = productDetailsFragment.lastSeenProductsAdapter;
        if (selectionAdapter != null) {
          selectionAdapter.submitList(list);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastSeenProductsAdapter");
        throw null;
      default:
        WishListFragment wishListFragment = (WishListFragment) baseFragment;
        String str = (String) obj;
        int i3 = WishListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(wishListFragment, "this$0");
        // The service data is looked up once per emission and shared by the dialog text and the
        // call lambda, so both use the same phone data.
        CustomerServiceData defaultServiceData = GetCustomerServiceDataUseCase.getDefaultServiceData(
            wishListFragment.getViewModel().userStore);
        String string = wishListFragment.getString(R.string.request_quantity_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.request_quantity_title)");
        // The emitted string and the display phone number fill the two format arguments of the
        // request quantity message, in that order.
        String string2 = wishListFragment.getString(R.string.request_quantity_text, str,
            defaultServiceData.getPhoneDisplay());
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.reque\u2026omerService.phoneDisplay)");
        String string3 = wishListFragment.getString(R.string.dialog_call_button);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.dialog_call_button)");
        String string4 = wishListFragment.getString(R.string.dialog_button_cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.dialog_button_cancel)");
        // Title, message, confirm label and cancel label are passed in that order, followed by the
        // action run on confirm.
        FragmentUiHelper.showConfirmDialog(wishListFragment, string, string2, string3, string4,
            new CallCustomerServiceLambda(wishListFragment, defaultServiceData));
        return;
    }
  }
}
