package app.data.repository;

import de.quatadex.app.domain.models.Product;
import de.quatadex.app.domain.models.ShoppingCartState;

import r6.z2_2;

public final class ProductCartAction implements sh.d_2 {
    public final Product product;

    public final int position;

    public final String pageType;

    public final boolean tracking;

    public final String cartItemId;

    public ProductCartAction(Product product, int position, String pageType, String cartItemId) {
        this.product = product;
        this.position = position;
        this.pageType = pageType;
        // tracking is always false for actions built by this constructor.
        this.tracking = false;
        this.cartItemId = cartItemId;
    }
    @Override
    public final Object a(Object state) {
        Product product = this.product;
        int position = this.position;
        String pageType = this.pageType;
        boolean tracking = this.tracking;
        String cartItemId = this.cartItemId;
        ShoppingCartState cartState = (ShoppingCartState) state;
        // Unlike in CartItemAction, cartItemId is not among the checked arguments.
        v8.e_2.k(product, "$product");
        v8.e_2.k(pageType, "$pageType");
        v8.e_2.k(cartState, "cartState");
        // The argument order differs from the constructor: cartState goes second and cartItemId
        // last.
        UpdateCartAmountAction productUpdateAction = new UpdateCartAmountAction(product, cartState, position, pageType, tracking, cartItemId);
        return oh.k_2.d(new z2_2(productUpdateAction, 1));
    }
}
