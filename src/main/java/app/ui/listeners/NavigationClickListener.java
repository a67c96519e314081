/*
 * Runs one of two navigation actions on click, picked by the type given at construction. Type 0
 * opens the general information subpage of the product details fragment's current product. Any
 * other type moves from the tracking home screen to the tracking customize screen through the
 * fragment's navigation controller.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.welsadex.ProductDetailsPage;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.presentation.base.BaseFragment;
import de.quatadex.app.tracking.TrackingHomeFragment;
import navigation.NavigationHelper;
import v8.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

  public final BaseFragment fragment;
  public final int type;

  public NavigationClickListener(BaseFragment baseFragment, int i) {
    this.type = i;
    this.fragment = baseFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    BaseFragment baseFragment = this.fragment;
    switch (i) {
      case 0:
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) baseFragment;
        int i2 = ProductDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
        Product product = productDetailsFragment.product;
        // The product field must already be set; otherwise the uninitialized-property exception is
        // raised and no subpage opens.
        if (product != null) {
          productDetailsFragment.openProductSubpage(product,
              productDetailsFragment.getViewModel().getSubpageData(), null,
              productDetailsFragment.getViewModel().getSubpageOptions(),
              ProductDetailsPage.GENERAL_INFORMATION_PAGE);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("product");
          throw null;
        }
      default:
        TrackingHomeFragment trackingHomeFragment = (TrackingHomeFragment) baseFragment;
        int i3 = TrackingHomeFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(trackingHomeFragment, "this$0");
        // An empty Bundle is passed as the destination arguments, and the two trailing parameters
        // are left null.
        NavigationHelper.findNavController(trackingHomeFragment).navigate(
            R.id.action_trackingHomeFragment_to_trackingCustomizeFragment, new Bundle(), null,
            null);
        return;
    }
  }
}
