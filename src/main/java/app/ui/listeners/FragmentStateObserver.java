/*
 * Handles live data emissions for three fragments, choosing the handling by the constructor's type
 * and casting the fragment and the emitted value to match. Type 0 feeds bundled product items to a
 * product details adapter and reveals the part list container when there are any. Type 1 reacts
 * only to successful garage item loads: it updates the divider decoration and installs a fresh
 * items adapter. Any other type drives the wish list error banner from a hidden or shown state.
 */
package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.common.ui.Resource;
import app.databinding2.MainLayoutBinding;
import app.databinding3.GarageListBindingBase;
import app.garage.GarageDividerDecoration;
import app.garage.GarageItemClickHandler;
import app.garage.GarageItemsAdapter;
import adapters.DelegateAdapter;
import app.ui.selection.SelectionAdapter;
import de.quatadex.app.R;
import de.quatadex.app.domain.models.ElreVexUiModel;
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment;
import de.quatadex.app.features.garage.ui.GarageItemsListFragment;
import de.quatadex.app.features.wishlist.presentation.WishListFragment;
import de.quatadex.app.presentation.base.BaseFragment;
import v8.Intrinsics;
import wishlist.WishlistViewModel;

import java.util.List;

public final class FragmentStateObserver implements Observer {

  public final BaseFragment fragment;
  public final int type;

  public FragmentStateObserver(BaseFragment baseFragment, int i) {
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
        DelegateAdapter<ElreVexUiModel> selectionAdapter = productDetailsFragment.bundledProductsAdapter;
        if (selectionAdapter != null) {
          // Items are submitted before the emptiness check, so an empty list still reaches the
          // adapter. The container is only ever made visible here and never hidden, so a later
          // empty list leaves it as it was.
          selectionAdapter.submitItems(list);
          Intrinsics.checkNotNullExpressionValue(list, "it");
          if (!list.isEmpty()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) productDetailsFragment._$_findCachedViewById(
                R.id.product_part_list_container);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "product_part_list_container");
            constraintLayout.setVisibility(View.VISIBLE);
            return;
          }
          return;
        }
        // The bundled products adapter must exist before the first emission, or the
        // uninitialized-property exception is raised and nothing is submitted.
        Intrinsics.throwUninitializedPropertyAccessException("bundledProductsAdapter");
        throw null;
      case 1:
        GarageItemsListFragment garageItemsListFragment = (GarageItemsListFragment) baseFragment;
        Resource resource = (Resource) obj;
        int i3 = GarageItemsListFragment.DEFAULT_FRAGMENT_ID;
        Intrinsics.checkNotNullParameter(garageItemsListFragment, "this$0");
        // Any other Resource emission is ignored, leaving the current adapter and decoration
        // unchanged.
        if (resource instanceof Resource.Success) {
          List list2 = (List) ((Resource.Success) resource).getData();
          GarageDividerDecoration garageDividerDecoration = garageItemsListFragment.itemDecoration;
          if (garageDividerDecoration != null) {
            Intrinsics.checkNotNullParameter(list2, "<set-?>");
            // The decoration receives the same list instance the new adapter is built from; a
            // decoration that was never assigned raises the uninitialized-property exception
            // instead.
            garageDividerDecoration.setItems(list2);
            ViewDataBinding viewDataBinding = garageItemsListFragment.getBinding();
            Intrinsics.checkNotNull(viewDataBinding);
            ((GarageListBindingBase) viewDataBinding).recyclerView.setAdapter(
                new GarageItemsAdapter(garageItemsListFragment.getSearchParams(), list2,
                    new GarageItemClickHandler(garageItemsListFragment)));
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemDecoration");
            throw null;
          }
        }
        return;
      default:
        WishListFragment wishListFragment = (WishListFragment) baseFragment;
        WishlistViewModel.ErrorBannerState errorBannerState = (WishlistViewModel.ErrorBannerState) obj;
        int i4 = WishListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(wishListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(errorBannerState, "it");
        // Hidden is matched by equality with its single instance, while Shown is matched by type
        // because it carries a throwable; any other state returns without touching the banner.
        if (Intrinsics.areEqual(errorBannerState, WishlistViewModel.ErrorBannerState.Hidden.INSTANCE)) {
          MainLayoutBinding mainLayoutBinding = wishListFragment.binding;
          Intrinsics.checkNotNull(mainLayoutBinding);
          View errorView = mainLayoutBinding.wishlistError;
          Intrinsics.checkNotNullExpressionValue(errorView, "binding.wishlistError");
          // Hiding uses GONE, so the banner also gives up its layout space.
          errorView.setVisibility(View.GONE);
          return;
        } else if (errorBannerState instanceof WishlistViewModel.ErrorBannerState.Shown) {
          MainLayoutBinding mainLayoutBinding2 = wishListFragment.binding;
          Intrinsics.checkNotNull(mainLayoutBinding2);
          mainLayoutBinding2.wishlistError.showThrowable(
              ((WishlistViewModel.ErrorBannerState.Shown) errorBannerState).getThrowable());
          return;
        } else {
          return;
        }
    }
  }
}
