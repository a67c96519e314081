package app.data.repository;

import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ShoppingCartState;

import r6.z2_2;

public final class CartItemAction implements sh.d_2 {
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
    public final Object a(Object state) {
        String cartItemId = this.cartItemId;
        int position = this.position;
        String pageType = this.pageType;
        Product product = this.product;
        ShoppingCartState cartState = (ShoppingCartState) state;
        // All four inputs, including cartItemId, pass the same check before the update is built.
        v8.e_2.k(cartItemId, "$cartItemId");
        v8.e_2.k(pageType, "$pageType");
        v8.e_2.k(product, "$product");
        v8.e_2.k(cartState, "cartState");
        // UpdateCartAmountFunction takes cartState first and product last, unlike this
        // constructor.
        UpdateCartAmountFunction cartAmountFunction = new UpdateCartAmountFunction(cartState, cartItemId, position, pageType, product);
        return oh.k_2.d(new z2_2(cartAmountFunction, 1));
    }
}
