/*
 * Sends a view click to one of three actions according to the type given at construction, casting
 * the stored target to whatever that branch expects. Type 0 opens the technical information
 * subpage of a product details fragment. Type 1 applies the tracking choices on a tracking home
 * fragment and then closes its activity. Any other type hands the clicked view to a stored
 * one-argument function.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.welsadex.ProductDetailsPage;
import de.quatadex.app.domain.models.Product;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.tracking.TrackingHomeFragment;
import app.functions.Function1;
import v8.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

  public final Object target;
  public final int type;

  public ActionClickListener(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 0:
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) obj;
        int i2 = ProductDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
        Product product = productDetailsFragment.product;
        // The product field must be set before the click; while it is still null, the
        // uninitialized-property exception is raised instead of opening the subpage.
        if (product != null) {
          productDetailsFragment.openProductSubpage(product,
              productDetailsFragment.getViewModel().getSubpageData(), null,
              productDetailsFragment.getViewModel().getSubpageOptions(),
              ProductDetailsPage.TECHNICAL_INFORMATION_PAGE);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("product");
          throw null;
        }
      case 1:
        TrackingHomeFragment trackingHomeFragment = (TrackingHomeFragment) obj;
        int i3 = TrackingHomeFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(trackingHomeFragment, "this$0");
        // The four apply calls run in this order before the hosting activity is finished; the
        // finish step is skipped when the fragment has no activity.
        trackingHomeFragment.applyTrackingChoice();
        trackingHomeFragment.applyAdjustTracking();
        trackingHomeFragment.applyExponeaTracking();
        trackingHomeFragment.applyGoogleTracking();
        Activity activity = trackingHomeFragment.getActivity();
        if (activity != null) {
          activity.finish();
          return;
        }
        return;
      default:
        Function1 function1 = (Function1) obj;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(view);
        return;
    }
  }
}
