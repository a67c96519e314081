/*
 * One click listener class serving three kinds of row, chosen by kind. Kind 0 forwards a parcel
 * status model to its holder's tracking callback, and kind 1 reports an image page's position to
 * its adapter. Any other kind asks a wishlist holder's listener to delete its item. owner and
 * payload must match the types expected for kind, or the casts in onClick throw
 * ClassCastException.
 */
package app.listeners2;

import android.view.View;

import app.images.ImagePagerAdapter;
import app.wishlist.WishlistItemUIModel;
import app.wiring.WishlistAdapter;
import app.wiring.WishlistItemHolder;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1 selects the wishlist branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemActionClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderParcelStatusSimpleViewHolder holder = (OrderParcelStatusSimpleViewHolder) this.owner;
                OrderParcelStatusUiModel model = (OrderParcelStatusUiModel) this.payload;
                v8.e_2.k(holder, "this$0");
                v8.e_2.k(model, "$model");
                holder.onTrackingButtonClicked.invoke(model);
                return;
            case 1:
                ImagePagerAdapter adapter = (ImagePagerAdapter) this.owner;
                ImagePagerAdapter.ImagePageViewHolder viewHolder = (ImagePagerAdapter.ImagePageViewHolder) this.payload;
                v8.e_2.k(adapter, "this$0");
                v8.e_2.k(viewHolder, "this$1");
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onImageClick = adapter.getOnImageClick();
                if (onImageClick != null) {
                    // The binding adapter position is passed as is and can be -1 if the holder has
                    // been unbound; nothing happens when no image callback is set.
                    onImageClick.invoke(Integer.valueOf(viewHolder.getBindingAdapterPosition()));
                    return;
                }
                return;
            default:
                WishlistItemHolder wishlistHolder = (WishlistItemHolder) this.owner;
                WishlistItemUIModel item = (WishlistItemUIModel) this.payload;
                int defaultPosition = WishlistItemHolder.DEFAULT_POSITION;
                v8.e_2.k(wishlistHolder, "this$0");
                v8.e_2.k(item, "$item");
                WishlistAdapter.WishlistItemListener wishlistItemListener = wishlistHolder.getListener();
                // Without a listener, the delete click is dropped.
                if (wishlistItemListener != null) {
                    wishlistItemListener.onDeleteItem(item);
                    return;
                }
                return;
        }
    }
}
