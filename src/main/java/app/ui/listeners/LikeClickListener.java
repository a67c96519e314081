/*
 * Swaps the like icon of a last-seen product row and reports the click to the row's listener. The
 * icon is chosen from the model's wish list flag as read before the click, so a product already in
 * the wish list switches to the unfilled icon. The model's flag is not changed here.
 */
package app.ui.listeners;

import android.view.View;

import de.quatadex.app.R;
import app.lastseen.LastSeenProductUiModel;
import v8.Intrinsics;

public final class LikeClickListener implements View.OnClickListener {

  public final LastSeenProductUiModel uiModel;
  public final LastSeenProductViewHolder holder;

  public LikeClickListener(LastSeenProductUiModel lastSeenProductUiModel,
      LastSeenProductViewHolder lastSeenProductViewHolder) {
    this.uiModel = lastSeenProductUiModel;
    this.holder = lastSeenProductViewHolder;
  }

  @Override
  public final void onClick(View view) {
    LastSeenProductUiModel lastSeenProductUiModel = this.uiModel;
    LastSeenProductViewHolder lastSeenProductViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(lastSeenProductUiModel, "$uiModel");
    Intrinsics.checkNotNullParameter(lastSeenProductViewHolder, "this$0");
    if (!lastSeenProductUiModel.isInWishList()) {
      lastSeenProductViewHolder.wishListIcon.setImageResource(R.drawable.ic_like_icon_filled);
    } else {
      lastSeenProductViewHolder.wishListIcon.setImageResource(R.drawable.ic_like_icon_unfilled);
    }
    LastSeenProductAdapter.LastSeenListener lastSeenListener = lastSeenProductViewHolder.listener;
    if (lastSeenListener != null) {
      // Without a listener, only the icon changes.
      lastSeenListener.onWishListClicked(lastSeenProductUiModel);
    }
  }
}
