/*
 * Shared click listener for three kinds of row, chosen by kind. Kind 0 sends a parcel status error
 * model to its holder's reload callback, and kind 1 passes a product's thumbnail image string to
 * the holder's product listener. Any other kind hands a model to the holder's product click
 * callback. owner and payload are cast per kind in onClick, so they must match it.
 */
package app.listeners2;

import android.view.View;

import app.elrevex.ElreVexAdapter;
import app.elrevex.ElreVexViewHolder;
import garlelio.GarleLioUiModel;
import garlelio.GarleLioViewHolder;

import de.quatadex.app.domain.models.ElreVexUiModel;
import de.quatadex.app.domain.models.Product;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderParcelStatusErrorViewHolder holder = (OrderParcelStatusErrorViewHolder) this.owner;
                OrderParcelStatusErrorUiModel model = (OrderParcelStatusErrorUiModel) this.payload;
                v8.e_2.k(holder, "this$0");
                v8.e_2.k(model, "$model");
                holder.onErrorReloadButtonClicked.invoke(model);
                return;
            case 1:
                // In this branch owner is the model and payload is the holder, the reverse of the
                // other two branches, so the constructor arguments must be given in that order.
                ElreVexUiModel uiModel = (ElreVexUiModel) this.owner;
                ElreVexViewHolder productHolder = (ElreVexViewHolder) this.payload;
                int zeroValue = ElreVexViewHolder.ZERO_VALUE;
                v8.e_2.k(uiModel, "$uiModel");
                v8.e_2.k(productHolder, "this$0");
                Product mProduct = uiModel.getMProduct();
                // Each of product, thumbnail and listener may be null, and any missing one ends
                // the click without a callback.
                if (mProduct != null) {
                    String thumbnailImage = mProduct.getThumbnailImage();
                    if (thumbnailImage != null) {
                        ElreVexAdapter.ElreVexListener listener = productHolder.listener;
                        if (listener != null) {
                            // The callback receives the thumbnail image string, not the product
                            // itself.
                            listener.onProductClick(thumbnailImage);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                GarleLioViewHolder complementaryHolder = (GarleLioViewHolder) this.owner;
                GarleLioUiModel complementaryModel = (GarleLioUiModel) this.payload;
                int defaultFlags = GarleLioViewHolder.DEFAULT_FLAGS;
                v8.e_2.k(complementaryHolder, "this$0");
                v8.e_2.k(complementaryModel, "$model");
                complementaryHolder.onProductClicked.invoke(complementaryModel);
                return;
        }
    }
}
