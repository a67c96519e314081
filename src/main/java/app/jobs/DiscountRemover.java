/*
 * Holds two values cast per entry point. f copies a cart request state onto the product list items
 * that share a product id with the given item and emits an update for each. a turns the current
 * cart state into a discount-removal request, or into a cart fetch when the state is an error.
 * execute delegates to job.c.L.
 */
package app.jobs;

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto;
import de.quatadex.app.domain.models.ProductBaseUiModel;
import de.quatadex.app.domain.models.ShoppingCartState;

import java.util.List;
import java.util.Objects;

import app.data.repository.ShoppingCartRepositoryImpl;

import app.productlist.ProductListViewModel2;

import app.productlist.ProductListItemUiModel;

import app.cart.request.ShoppingCartApiRequest;

import app.jobs.o_2;

public final class DiscountRemover implements n5.b_2.a_2, sh.d_2, sh.c_2 {
    public final Object owner;
    public final Object input;

    public DiscountRemover(Object owner, Object input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void f(Object o) {
        ProductListViewModel2 viewModel = (ProductListViewModel2) this.owner;
        ProductBaseUiModel uiModel = (ProductListItemUiModel) this.input;
        ShoppingCartApiRequest.CartRelayEvent requestState = (ShoppingCartApiRequest.CartRelayEvent) o;
        v8.e_2.k(viewModel, "this$0");
        v8.e_2.k(uiModel, "$uiModel");
        // An unset list value ends the call without any update.
        List list = (List) viewModel.getProductsLiveData().d();
        if (list == null) {
            return;
        }
        int size = list.size();
        // Every index whose product id matches and whose stored state differs is updated. A
        // product listed twice is handled at each position, and a state equal to the stored one
        // emits nothing.
        for (int index = 0; index < size; index++) {
            if (v8.e_2.e(uiModel.getProduct().getId(), ((ProductListItemUiModel) list.get(index)).getProduct().getId())
                    && !v8.e_2.e(requestState, ((ProductListItemUiModel) list.get(index)).requestState)) {
                ProductListItemUiModel item = (ProductListItemUiModel) list.get(index);
                v8.e_2.j(requestState, "requestState");
                Objects.requireNonNull(item);
                item.requestState = requestState;
                // Only the Refreshed state also calls updateAvailability for that index with 1.
                if (v8.e_2.e(requestState, ShoppingCartApiRequest.CartRelayEvent.Refreshed.INSTANCE)) {
                    viewModel.updateAvailability(index, 1);
                }
                // The emitted index is offset by two, so the item at index 0 is reported as 2,
                // together with the item itself.
                viewModel.wishlistUpdateEvent.k(new ji.h_2<>(index + 2, list.get(index)));
            }
        }
    }

    @Override
    public final Object a(Object o) {
        ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.owner;
        String discountCode = (String) this.input;
        ShoppingCartState state = (ShoppingCartState) o;
        v8.e_2.k(repository, "this$0");
        v8.e_2.k(discountCode, "$discountCode");
        v8.e_2.k(state, "cartState");
        // NotExistent and Idle throw IllegalStateException, so removal needs a cart state with a
        // cart or an error.
        if (v8.e_2.e(state, ShoppingCartState.NotExistent.INSTANCE)
                || v8.e_2.e(state, ShoppingCartState.Idle.INSTANCE)) {
            throw new IllegalStateException("Discount needs a Cart to be removed from".toString());
        }
        oh.k_2<ShoppingCartDto> single;
        if (state instanceof ShoppingCartState.HasCart) {
            single = repository.apiRx.removeDiscount(((ShoppingCartState.HasCart) state).getCart().getId(), discountCode);
        } else {
            if (!(state instanceof ShoppingCartState.InitialError)
                    && !(state instanceof ShoppingCartState.CartError)) {
                throw new d8.o_2(1);
            }
            // Error states return the fetched cart instead of a removal call, so the discount is
            // not removed on this call.
            single = repository.fetchCart();
        }
        return single;
    }

    @Override
    public final Object execute() {
        o_2 job = (o_2) this.owner;
        f5.s_2 transportContext = (f5.s_2) this.input;
        return job.c.L(transportContext);
    }
}
