/*
 * Adapts a cart update to an RxJava function: it pairs the current ShoppingCartState with the cart
 * item id, position, page type and product fixed at construction in an UpdateCartAmountFunction,
 * and returns a Single that runs it.
 */
package app.data.repository;

import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ShoppingCartState;


public final class CartItemAction implements io.reactivex.functions.Function<ShoppingCartState, io.reactivex.Single<CartOperation>> {
    public final String cartItemId;

    public final int position;

    public final String pageType;

    public final Product product;

    public CartItemAction(String cartItemId, int position, String pageType, Product product) {
        this.cartItemId = cartItemId;
        this.position = position;
        this.pageType = pageType;
        this.product = product;
    }

    @Override
    public final io.reactivex.Single<CartOperation> apply(ShoppingCartState state) {
        String cartItemId = this.cartItemId;
        int position = this.position;
        String pageType = this.pageType;
        Product product = this.product;
        ShoppingCartState cartState = state;
        // Each check throws NullPointerException before any work, so a null id, page type, product
        // or state fails apply itself rather than the returned Single; position is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartItemId, "$cartItemId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageType, "$pageType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartState, "cartState");
        UpdateCartAmountFunction cartAmountFunction = new UpdateCartAmountFunction(cartState, cartItemId, position, pageType, product);
        // fromCallable defers invoke until subscription and calls it again for every subscriber.
        return io.reactivex.Single.fromCallable(cartAmountFunction::invoke);
    }
}
