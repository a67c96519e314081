/*
 * Handles a click using two captured objects whose meaning depends on the type given at
 * construction. Type 0 treats them as a last-seen product view holder and its item model, and
 * forwards the click to the holder's listener if one is set. Any other type treats them as an
 * energy label image string and a product details fragment, and opens the sliding image gallery
 * showing just that image.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import de.quatadex.app.features.catalog.ui.imagegallery.SlidingImageGalleryActivity;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import lastseen.LastSeenProductUiModel;
import util.ListUtils;
import v8.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

  public final Object first;
  public final Object second;
  public final int type;

  public ItemClickListener(Object obj, Object obj2, int i) {
    this.type = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    Object obj = this.first;
    Object obj2 = this.second;
    switch (i) {
      case 0:
        LastSeenProductViewHolder lastSeenProductViewHolder = (LastSeenProductViewHolder) obj;
        LastSeenProductUiModel uiModel = (LastSeenProductUiModel) obj2;
        Intrinsics.checkNotNullParameter(lastSeenProductViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(uiModel, "$uiModel");
        LastSeenProductAdapter.LastSeenListener lastSeenListener = lastSeenProductViewHolder.listener;
        // With no listener attached, the click is silently dropped.
        if (lastSeenListener != null) {
          Intrinsics.checkNotNullExpressionValue(view, "it");
          lastSeenListener.onItemClicked(view, uiModel);
          return;
        }
        return;
      default:
        String str = (String) obj;
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) obj2;
        int i2 = ProductDetailsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(str, "$energyLabelImage");
        Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
        // An empty image string makes the click a no-op. Otherwise the gallery receives a
        // one-element image list, two blank strings, index 0 and false for the final flag.
        if (str.length() > 0) {
          Intent intent = new Intent(productDetailsFragment.requireContext(),
              SlidingImageGalleryActivity.class);
          intent.putExtra("productDetails",
              new SlidingImageGalleryActivity.ImageViewPager(ListUtils.listOf(str), "", "", 0, false));
          productDetailsFragment.startActivity(intent);
          return;
        }
        return;
    }
  }
}
