/*
 * Like CartItemAction, turns the current ShoppingCartState into a Single that runs an
 * UpdateCartAmountAction built from the captured product, position, page type and cart item id,
 * with tracking always false.
 */
package app.data.repository;

import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ShoppingCartState;


public final class ProductCartAction implements io.reactivex.functions.Function<ShoppingCartState, io.reactivex.Single<CartOperation>> {
    public final Product product;

    public final int position;

    public final String pageType;

    public final boolean tracking;

    public final String cartItemId;

    public ProductCartAction(Product product, int position, String pageType, String cartItemId) {
        this.product = product;
        this.position = position;
        this.pageType = pageType;
        // No constructor argument sets tracking, so every instance passes false.
        this.tracking = false;
        this.cartItemId = cartItemId;
    }
    @Override
    public final io.reactivex.Single<CartOperation> apply(ShoppingCartState state) {
        Product product = this.product;
        int position = this.position;
        String pageType = this.pageType;
        boolean tracking = this.tracking;
        String cartItemId = this.cartItemId;
        ShoppingCartState cartState = state;
        // Only product, page type and state are checked; cartItemId may be null and is passed on
        // as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageType, "$pageType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartState, "cartState");
        UpdateCartAmountAction productUpdateAction = new UpdateCartAmountAction(product, cartState, position, pageType, tracking, cartItemId);
        // Nothing runs until subscription, and each subscriber triggers another invoke.
        return io.reactivex.Single.fromCallable(productUpdateAction::invoke);
    }
}
